package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * This adapter must be read through obj(true), as Section does, because the rewind below needs a
 * buffered reader.
 */
public object CourseFieldsImpl_ResponseAdapter_Item : Adapter<CourseFields.Item> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields.Item {
    var _typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without __typename the item cannot be matched to a lecture type, so reading fails here with
    // an IllegalStateException.
    check(_typename != null) { "__typename was not found" }
    val __typename = _typename

    var onLecture: CourseFields.OnLecture? = null

    // Only these eight lecture types fill onLecture. Any other typename leaves it null.
    if (possibleTypes("VideoLecture", "VideoMashupLecture",
        "ArticleLecture", "PresentationLecture", "EBookLecture", "AudioLecture", "FileLecture",
        "ExternalLecture").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext)) {
      // The inline fragment reads the same object again from its start.
      reader.rewind()
      onLecture = CourseFieldsImpl_ResponseAdapter_OnLecture.fromJson(reader, customScalarAdapters)
    }

    return CourseFields.Item(
      typename = __typename,
      onLecture = onLecture
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields.Item
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The lecture fields are written into the same object, not under a nested key.
    val _onLecture = value.onLecture
    if (_onLecture != null) {
       CourseFieldsImpl_ResponseAdapter_OnLecture.toJson(writer, customScalarAdapters, _onLecture)
    }
  }
}
