/*
 * Reads and writes FeedbackTargetType as its rawValue string. FeedbackInputTarget_InputAdapter
 * uses toJson to write the target's type field.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.FeedbackTargetType

object FeedbackTargetType_ResponseAdapter : Adapter<FeedbackTargetType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedbackTargetType {
    // If nextString yields null, the !! throws before safeValueOf runs.
    val rawValue = reader.nextString()!!
    // How an unmatched string is handled is decided by safeValueOf, not here.
    return FeedbackTargetType.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackTargetType
  ) {
    writer.value(value.rawValue)
  }
}
