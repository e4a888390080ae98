package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes one instructor that carries only a name.
 */
public object CourseFieldsImpl_ResponseAdapter_Instructor : Adapter<CourseFields.Instructor> {
  public val RESPONSE_NAMES: List<String> = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields.Instructor {
    var _name: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Name is required. If the key never appears, !! throws a NullPointerException rather than
    // returning a partial instructor.
    return CourseFields.Instructor(
      name = _name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields.Instructor
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
