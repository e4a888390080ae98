/*
 * Submits feedback built as one FeedbackCreateInput and reads back the stored feedback's id, text
 * and option. The whole input goes into a single variable, feedbackCreateInput, which the
 * variables adapter writes in serializeVariables(). adapter() turns the response's data object
 * into Data. Apollo identifies the request by document() or id(), with name() as the operation
 * name.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.FeedbackCreateMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.FeedbackCreateMutation_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.FeedbackCreateInput
import com.veltaren.android.graphql.apiplatform.type.FeedbackOption

public data class FeedbackCreateMutation(
  public val feedbackCreateInput: FeedbackCreateInput,
) : Mutation<FeedbackCreateMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FeedbackCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * obj(false) wraps the response adapter as an object adapter that does not buffer the JSON
   * object first.
   */
  public override fun adapter(): ObjectAdapter<Data> = FeedbackCreateMutation_ResponseAdapter.Data.obj(false)

  public data class Data(
    public val feedbackCreate: FeedbackCreate?,
  ) : Mutation.Data

  /**
   * feedbackCreate and feedback are both nullable, so a null result comes back as null rather than
   * causing a parse failure.
   */
  public data class FeedbackCreate(
    public val feedback: Feedback?,
  )

  /**
   * id and option are declared non-null, so a parsed feedback always carries them, while text is
   * nullable and needs a check before use.
   */
  public data class Feedback(
    public val id: String,
    public val text: String?,
    public val option: FeedbackOption,
  )

  public companion object {
    public val OPERATION_ID: String =
        "7f6fa5b410bc05d142d1293ce62ac7b6791ccb4c76ffddbd2fce5109dce1680c"

    public val OPERATION_DOCUMENT: String =
        "mutation feedbackCreate(\$feedbackCreateInput: FeedbackCreateInput!) { feedbackCreate(feedbackCreateInput: \$feedbackCreateInput) { feedback { id text option } } }"

    public val OPERATION_NAME: String = "feedbackCreate"
  }
}
