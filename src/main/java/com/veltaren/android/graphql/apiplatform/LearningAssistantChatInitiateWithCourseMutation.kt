/*
 * Describes a GraphQL mutation that starts a learning assistant chat tied to a course, taking a
 * chat name and a course id and returning the new chat's id. Unlike the course-less mutation, it
 * hands variable writing to a generated variables adapter that reads both fields from this
 * instance. The response adapter turns the reply into Data, whose result field may be null.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatInitiateWithCourseMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningAssistantChatInitiateWithCourseMutation_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName

data class LearningAssistantChatInitiateWithCourseMutation(
  val name: LearningAssistantChatName,
  val courseId: String
) : Mutation<LearningAssistantChatInitiateWithCourseMutation.Data> {
  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole instance, so the adapter takes name and courseId from it. Both map to
   * non-null variables in DOCUMENT, so neither may be left out of the request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LearningAssistantChatInitiateWithCourseMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun adapter(): ObjectAdapter<Data> = LearningAssistantChatInitiateWithCourseMutation_ResponseAdapter.Data.obj(false)

  /**
   * A null value means the reply carried no result for this field. chatId is guaranteed non-null
   * only inside a result that is present.
   */
  data class Data(val learningAssistantChatInitiateWithCourse: LearningAssistantChatInitiateWithCourse?) : Mutation.Data

  data class LearningAssistantChatInitiateWithCourse(val chatId: String)

  companion object {
    const val OPERATION_ID = "068090e90bef139d4b1966bdbf6aed22b28be39173947a3d3e85f5e0a4047fd1"

    const val OPERATION_NAME: String = "learningAssistantChatInitiateWithCourse"

    val DOCUMENT: String
      get() = "mutation learningAssistantChatInitiateWithCourse(${'$'}name: LearningAssistantChatName!, ${'$'}courseId: ID!) { learningAssistantChatInitiateWithCourse(name: ${'$'}name, courseId: ${'$'}courseId) { chatId } }"
  }
}
