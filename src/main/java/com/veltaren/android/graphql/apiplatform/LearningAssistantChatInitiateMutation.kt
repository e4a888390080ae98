/*
 * Describes a GraphQL mutation that starts a learning assistant chat under a given chat name and
 * returns the new chat's id. The name constructor argument is the only variable:
 * serializeVariables writes it under the key the document declares, and the response adapter reads
 * the reply into Data. As a data class, two instances are equal when their names are equal.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatInitiateMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatName_ResponseAdapter

data class LearningAssistantChatInitiateMutation(
  val name: LearningAssistantChatName
) : Mutation<LearningAssistantChatInitiateMutation.Data> {
  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must match the name variable declared in DOCUMENT, and the value is written right
    // after it through the enum's response adapter.
    writer.name("name")
    LearningAssistantChatName_ResponseAdapter.toJson(writer, customScalarAdapters, value = name)
  }

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun adapter(): ObjectAdapter<Data> = LearningAssistantChatInitiateMutation_ResponseAdapter.Data.obj(false)

  /**
   * The result field is nullable, so callers must handle a null result rather than assume a chatId
   * is present.
   */
  data class Data(val learningAssistantChatInitiate: LearningAssistantChatInitiate?) : Mutation.Data

  data class LearningAssistantChatInitiate(val chatId: String)

  companion object {
    const val OPERATION_ID = "f845fb4740c2f5e47ef25c1ef116d371e4f42a6eeaf5e5ad97925e3351af98bb"

    const val OPERATION_NAME: String = "learningAssistantChatInitiate"

    val DOCUMENT: String
      get() = "mutation learningAssistantChatInitiate(${'$'}name: LearningAssistantChatName!) { learningAssistantChatInitiate(name: ${'$'}name) { chatId } }"
  }
}
