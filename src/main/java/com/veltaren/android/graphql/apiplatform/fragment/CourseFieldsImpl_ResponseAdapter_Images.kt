package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CourseFieldsImpl_ResponseAdapter_Images : Adapter<CourseFields.Images> {
  /**
   * The when branches below are tied to these indexes, so reorder the list and the branches
   * together.
   */
  public val RESPONSE_NAMES: List<String> = listOf("px50x50", "px75x75", "px240x135", "px480x270")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields.Images {
    var _px50x50: String? = null
    var _px75x75: String? = null
    var _px240x135: String? = null
    var _px480x270: String? = null
    // Every key is optional. A key absent from the object leaves its value null, and an explicit
    // JSON null does the same.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _px50x50 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _px75x75 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _px240x135 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _px480x270 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CourseFields.Images(
      px50x50 = _px50x50,
      px75x75 = _px75x75,
      px240x135 = _px240x135,
      px480x270 = _px480x270
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields.Images
  ) {
    // All four keys are always written, with JSON null for missing values, so a round trip turns
    // absent keys into explicit nulls.
    writer.name("px50x50")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.px50x50)
    writer.name("px75x75")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.px75x75)
    writer.name("px240x135")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.px240x135)
    writer.name("px480x270")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.px480x270)
  }
}
