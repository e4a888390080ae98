/*
 * Converts FeedbackOption to and from its JSON string. write is a static JVM method, so other
 * adapters such as FeedbackCreateInput_InputAdapter call it directly, and toJson forwards to it.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.FeedbackOption

object FeedbackOption_ResponseAdapter : Adapter<FeedbackOption> {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackOption
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedbackOption {
    // If nextString yields null, the !! throws before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    // Unlike the entries lookup in several sibling adapters, the mapping from string to entry is
    // left to the enum's own safeValueOf.
    return FeedbackOption.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackOption
  ) {
    write(writer, customScalarAdapters, value)
  }
}
