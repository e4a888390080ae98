/*
 * Serializes the send mutation's two variables, chatId and text, as string fields into a JSON
 * object the caller has opened; reading variables back is not supported, so fromJson always throws
 * an IllegalStateException.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessageTextSendMutation

object LearningAssistantChatMessageTextSendMutation_VariablesAdapter : Adapter<LearningAssistantChatMessageTextSendMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LearningAssistantChatMessageTextSendMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation) {
        writeVariables(writer, customScalarAdapters, value)
    }

    /**
     * Both variables are written on every call, chatId first and then text, and neither is
     * optional, so each call writes exactly these two keys.
     */
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessageTextSendMutation) {
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
