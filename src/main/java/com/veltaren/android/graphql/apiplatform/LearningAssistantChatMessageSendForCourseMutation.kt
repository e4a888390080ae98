/*
 * Describes a GraphQL mutation that sends a text message into an existing learning assistant chat,
 * with a course context, and returns the stored message. A generated variables adapter writes
 * chatId, text and context as variables, and the reply is parsed into Data. Data nests the
 * message, its role, its creation value and a list of items. Each item carries its concrete
 * GraphQL type name, and text is read only for items of the text message type.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatMessageSendForCourseMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatMessageSendForCourseMutation_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatContextInputForCourse
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole

data class LearningAssistantChatMessageSendForCourseMutation(
  val chatId: String,
  val text: String,
  val context: LearningAssistantChatContextInputForCourse
) : Mutation<LearningAssistantChatMessageSendForCourseMutation.Data> {
  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * DOCUMENT wraps text in an inline message object itself, so the adapter writes text as a plain
   * string variable rather than as an object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LearningAssistantChatMessageSendForCourseMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun adapter(): ObjectAdapter<Data> = LearningAssistantChatMessageSendForCourseMutation_ResponseAdapter.Data.obj(false)

  data class Data(val learningAssistantChatMessageSendForCourse: LearningAssistantChatMessageSendForCourse?) : Mutation.Data

  data class LearningAssistantChatMessageSendForCourse(
    val message: Message,
    val __typename: String
  )

  /**
   * created is typed Any, so callers receive whatever value the response adapter reads for it and
   * must check its type before using it.
   */
  data class Message(
    val id: String,
    val role: LearningAssistantChatMessageRole,
    val created: Any,
    val items: List<Item>
  )

  /**
   * onLearningAssistantChatTextMessage is filled only when __typename is
   * LearningAssistantChatTextMessage, matching the inline fragment in DOCUMENT. For any other item
   * type it is null, and only __typename is known.
   */
  data class Item(
    val __typename: String,
    val onLearningAssistantChatTextMessage: OnLearningAssistantChatTextMessage?
  )

  data class OnLearningAssistantChatTextMessage(val text: String)

  companion object {
    const val OPERATION_ID = "63874d25de8bacc07eccf0021d4e2163d886b9f0f2b4c0045e46f7984ddfe02b"

    const val OPERATION_NAME: String = "learningAssistantChatMessageSendForCourse"

    val DOCUMENT: String
      get() = "mutation learningAssistantChatMessageSendForCourse(${'$'}chatId: ID!, ${'$'}text: String!, ${'$'}context: LearningAssistantChatContextInputForCourse!) { learningAssistantChatMessageSendForCourse(chatId: ${'$'}chatId, message: { text: ${'$'}text } , context: ${'$'}context) { message { id role created items { __typename ... on LearningAssistantChatTextMessage { text } } } __typename } }"
  }
}
