/*
 * Writes a FeedbackInputTarget as two required JSON fields, type and then id, and rejects any
 * attempt to read one back. FeedbackCreateInput_InputAdapter wraps it with obj, so the pairs sit
 * inside a nested object.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.type.FeedbackInputTarget

object FeedbackInputTarget_InputAdapter : Adapter<FeedbackInputTarget> {
  /**
   * fromJson cannot produce a value: it throws whatever inputOnlyError returns.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedbackInputTarget = throw SharedHelpers.inputOnlyError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackInputTarget
  ) {
    writer.name("type")
    // The type is written through FeedbackTargetType_ResponseAdapter's toJson as its rawValue
    // string.
    FeedbackTargetType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("id")
    // id goes through the non-null StringAdapter rather than an Optional check, so the key is
    // written every time.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
