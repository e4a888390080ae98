package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Wraps a single required sections list.
 */
public object CourseFieldsImpl_ResponseAdapter_Curriculum : Adapter<CourseFields.Curriculum> {
  public val RESPONSE_NAMES: List<String> = listOf("sections")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields.Curriculum {
    var _sections: List<CourseFields.Section>? = null
    loop@ while (true) {
      // Index 0 is "sections", and any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _sections = CourseFieldsImpl_ResponseAdapter_Section.obj(false).list().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing sections key throws a NullPointerException here. An empty array is accepted and
    // yields no sections.
    return CourseFields.Curriculum(
      sections = _sections!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields.Curriculum
  ) {
    writer.name("sections")
    CourseFieldsImpl_ResponseAdapter_Section.obj(false).list().toJson(writer,
        customScalarAdapters, value.sections)
  }
}
