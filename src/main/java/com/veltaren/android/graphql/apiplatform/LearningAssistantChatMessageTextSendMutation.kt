/*
 * Sends a user's text message to a learning assistant chat as a GraphQL mutation and describes the
 * shape of the reply. The `chatId` and `text` properties are written out as the operation's
 * variables by the variables adapter. The response adapter parses the server's JSON into `Data`,
 * which nests `LearningAssistantChatMessageTextSend`, then `Message`, then a list of `Item`. Each
 * item's text is only available through its inline-fragment field.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatMessageTextSendMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatMessageTextSendMutation_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole
import java.io.IOException

/**
 * @param chatId Learning assistant chat Id
 * @param text   User message text
 */
class LearningAssistantChatMessageTextSendMutation(
    val chatId: String,
    val text: String,
) : Mutation<LearningAssistantChatMessageTextSendMutation.Data> {
    /**
     * One entry of the message's `items` list. `__typename` names the concrete item type.
     * `onLearningAssistantChatTextMessage` is filled only when that type matches the document's
     * `... on LearningAssistantChatTextMessage` fragment, and is null for any other type.
     */
    data class Item(
        val __typename: String,
        val onLearningAssistantChatTextMessage: OnLearningAssistantChatTextMessage?,
    )

    /**
     * The sent message as the server returns it. `created` is typed `Any`, so callers must check
     * or cast it before use.
     */
    data class Message(
        val id: String,
        val role: LearningAssistantChatMessageRole,
        val created: Any,
        val items: List<Item>,
    )

    data class LearningAssistantChatMessageTextSend(
        val message: Message,
    )

    /**
     * @param learningAssistantChatMessageTextSend Send a Learning Assistant chat text message
     */
    data class Data(
        val learningAssistantChatMessageTextSend: LearningAssistantChatMessageTextSend?,
    ) : Mutation.Data

    /**
     * The textual message corresponding to this item
     */
    data class OnLearningAssistantChatTextMessage(
        val text: String,
    )

    /**
     * All three identity methods return constants from the companion object, so they are the same
     * for every instance whatever its variables.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes `chatId` and `text` as the `$chatId` and `$text` variables that the document
        // declares.
        LearningAssistantChatMessageTextSendMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Parsing starts at `Data` and descends through the nested types.
     */
    override fun adapter(): ObjectAdapter<Data> = LearningAssistantChatMessageTextSendMutation_ResponseAdapter.Data.obj(
        false,
    )

    /**
     * Equality depends only on the two variables, so two mutations sending the same text to the
     * same chat compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LearningAssistantChatMessageTextSendMutation) return false
        if (chatId != other.chatId) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Combines the two hashes, for example 97 for "a" and 98 for "b" give 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int = chatId.hashCode() * 31 + text.hashCode()

    /**
     * The result includes the full message text.
     */
    override fun toString(): String = "LearningAssistantChatMessageTextSendMutation(chatId=$chatId, text=$text)"

    companion object {
        /**
         * The exact string that is the replacement for this GraphQL document in a persisted queries scenario
         */
        const val OPERATION_ID: String = "cd4ba261f29bfede8e296b90fe50e321dab0620caa99b3f1854174caead2a135"

        /**
         * `${'$'}` produces a literal dollar sign, so the string holds GraphQL variables rather
         * than Kotlin templates. The message input object is built inline from `$text` alone.
         */
        val OPERATION_DOCUMENT: String = "mutation learningAssistantChatMessageTextSend(${'$'}chatId: ID!, ${'$'}text: String!) { learningAssistantChatMessageTextSend(chatId: ${'$'}chatId, message: { text: ${'$'}text } ) { message { id role created items { __typename ... on LearningAssistantChatTextMessage { text } } } } }"

        val OPERATION_NAME: String = "learningAssistantChatMessageTextSend"
    }
}
