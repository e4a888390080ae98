/*
 * Serialises the mutation's variables to JSON. toJson delegates to writeVariables, which writes
 * the single feedbackCreateInput entry through the input adapter wrapped in obj(false).
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.FeedbackCreateMutation
import com.veltaren.android.graphql.apiplatform.type.adapter.FeedbackCreateInput_InputAdapter

object FeedbackCreateMutation_VariablesAdapter: Adapter<FeedbackCreateMutation> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedbackCreateMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Variables are only ever written, so reading them back is rejected with an exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackCreateMutation =
      throw IllegalStateException("Input type used in output position")
  
  @JvmStatic
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedbackCreateMutation,
  ) {
    // Emits a name/value pair only; opening and closing the surrounding variables object is left
    // to the caller.
    writer.name("feedbackCreateInput")
    FeedbackCreateInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.feedbackCreateInput)
  }
}
