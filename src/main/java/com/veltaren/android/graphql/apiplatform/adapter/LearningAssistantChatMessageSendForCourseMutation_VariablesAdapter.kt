/*
 * Writes the three variables of the course chat-message send mutation, chatId, text and context,
 * as named JSON fields, and rejects any attempt to read them back.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessageSendForCourseMutation
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatContextInputForCourse_InputAdapter

public object LearningAssistantChatMessageSendForCourseMutation_VariablesAdapter :
    Adapter<LearningAssistantChatMessageSendForCourseMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatMessageSendForCourseMutation {
    // Variables are only ever sent and never parsed, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatMessageSendForCourseMutation,
  ) {
    writer.name("chatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)

    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)

    writer.name("context")
    // context is handed to the input type's own adapter, written inline through obj(false).
    LearningAssistantChatContextInputForCourse_InputAdapter.obj(false).toJson(writer,
        customScalarAdapters, value.context)
  }
}
