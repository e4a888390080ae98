/*
 * Converts the chat-initiate mutation response between JSON and models. Data reads one
 * learningAssistantChatInitiate object, which may be null, and hands it to
 * LearningAssistantChatInitiate through obj() and nullable(). That adapter then reads the required
 * chatId string. Unlike the list-based query adapters, the top-level field here may be null or
 * absent without causing an error.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatInitiateMutation

object LearningAssistantChatInitiateMutation_ResponseAdapter {
  object Data : Adapter<LearningAssistantChatInitiateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("learningAssistantChatInitiate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatInitiateMutation.Data {
      var learningAssistantChatInitiate:
          LearningAssistantChatInitiateMutation.LearningAssistantChatInitiate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null without calling the inner adapter.
          // Otherwise obj() handles the braces and delegates to LearningAssistantChatInitiate.
          0 -> learningAssistantChatInitiate =
              LearningAssistantChatInitiate.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here. If the key is missing, the variable stays null and Data is built with
      // a null result instead of throwing.
      return LearningAssistantChatInitiateMutation.Data(
        learningAssistantChatInitiate = learningAssistantChatInitiate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: LearningAssistantChatInitiateMutation.Data
    ) {
      writer.name("learningAssistantChatInitiate")
      // A null value is written as JSON null under the key, so the key is always present in the
      // output.
      LearningAssistantChatInitiate.obj(false).nullable().toJson(writer,
          customScalarAdapters, _value.learningAssistantChatInitiate)
    }
  }

  object LearningAssistantChatInitiate :
      Adapter<LearningAssistantChatInitiateMutation.LearningAssistantChatInitiate> {
    val RESPONSE_NAMES: List<String> = listOf("chatId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatInitiateMutation.LearningAssistantChatInitiate {
      var chatId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // chatId is required inside a present object, so {} with no chatId makes !! throw. A null
      // parent never reaches this code.
      return LearningAssistantChatInitiateMutation.LearningAssistantChatInitiate(
        chatId = chatId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: LearningAssistantChatInitiateMutation.LearningAssistantChatInitiate
    ) {
      // The single field is written with no braces, because the obj() wrapper supplies them.
      writer.name("chatId")
      StringAdapter.toJson(writer, customScalarAdapters, _value.chatId)
    }
  }
}
