/*
 * Serialises FeedbackCreateInput into the JSON body of a GraphQL request. It writes only field
 * names and values, so the caller must already have opened the enclosing object. Reading is
 * refused because this is an input-only type.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.type.FeedbackCreateInput

object FeedbackCreateInput_InputAdapter : Adapter<FeedbackCreateInput> {
  /**
   * Always throws the error that inputOnlyError builds; nothing is read from reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackCreateInput = throw SharedHelpers.inputOnlyError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackCreateInput
  ) {
    // An Absent text is left out of the JSON entirely, while Present(null) writes the key with an
    // explicit JSON null.
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
    }
    writer.name("option")
    // Calls FeedbackOption_ResponseAdapter's static write, which emits the option's rawValue
    // string.
    FeedbackOption_ResponseAdapter.write(writer, customScalarAdapters, value.option)
    writer.name("target")
    // obj wraps the target adapter so that its type and id pairs land inside their own nested JSON
    // object.
    FeedbackInputTarget_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.target)
  }
}
