package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CourseFieldsImpl_ResponseAdapter_Rating : Adapter<CourseFields.Rating> {
  public val RESPONSE_NAMES: List<String> = listOf("average", "count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields.Rating {
    // Average is kept as any JSON value, so callers must handle whatever value type the reader
    // produced.
    var _average: Any? = null
    var _count: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _average = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Count is required and read as an Int. Average may be absent or null, in which case it stays
    // null.
    return CourseFields.Rating(
      average = _average,
      count = _count!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields.Rating
  ) {
    writer.name("average")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.average)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
