package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object CourseFieldsImpl_ResponseAdapter_Section : Adapter<CourseFields.Section> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields.Section {
    var _items: List<CourseFields.Item>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each item so that Item can rewind and read it twice for the lecture
        // fragment. With obj(false), that rewind would not work.
        0 -> _items = CourseFieldsImpl_ResponseAdapter_Item.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing items key throws a NullPointerException here. An empty array gives an empty list.
    return CourseFields.Section(
      items = _items!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields.Section
  ) {
    writer.name("items")
    CourseFieldsImpl_ResponseAdapter_Item.obj(true).list().toJson(writer,
        customScalarAdapters, value.items)
  }
}
