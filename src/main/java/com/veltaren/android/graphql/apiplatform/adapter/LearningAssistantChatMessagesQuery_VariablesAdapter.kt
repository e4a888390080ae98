/*
 * Writes the messages query's variables into a JSON object the caller has opened, always including
 * chatId and including since, page and size only when they hold Optional.Present. Reading
 * variables is not supported, so fromJson always throws an IllegalStateException.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessagesQuery

object LearningAssistantChatMessagesQuery_VariablesAdapter : Adapter<LearningAssistantChatMessagesQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LearningAssistantChatMessagesQuery = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessagesQuery) {
        writeVariables(writer, customScalarAdapters, value)
    }

    /**
     * Keys are written in a fixed order, chatId, since, page and size, skipping any optional one
     * that is absent.
     */
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningAssistantChatMessagesQuery) {
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
        // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes an
        // explicit JSON null. For example, page = Present(2) with since and size absent gives only
        // the chatId and page keys.
        if (value.since is Optional.Present) {
            writer.name("since")
            // present() unwraps the Present value and hands it to NullableAnyAdapter, so since is
            // written as whatever value it holds, or as null.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.since)
        }
        if (value.page is Optional.Present) {
            writer.name("page")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
        }
        if (value.size is Optional.Present) {
            writer.name("size")
            // size goes through the same any-value adapter as since, so it is written according to
            // its runtime value, not as a fixed integer like page.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.size)
        }
    }
}
