/*
 * Writes the variables of the chat-initiate mutation as JSON. Reading them back is not supported,
 * so fromJson always throws IllegalStateException.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatInitiateMutation
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatName_ResponseAdapter

object LearningAssistantChatInitiateMutation_VariablesAdapter :
    Adapter<LearningAssistantChatInitiateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatInitiateMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    _value: LearningAssistantChatInitiateMutation
  ) {
    // Only the name field is written, and no object is opened here, so the caller must already
    // have begun the enclosing object. The encoding of the value is left to
    // LearningAssistantChatName_ResponseAdapter.
    writer.name("name")
    LearningAssistantChatName_ResponseAdapter.write(writer, customScalarAdapters, _value.name)
  }
}
