/*
 * Describes the TopicInterestUnassign GraphQL mutation, which sends a list of topic ids and reads
 * back the topic interests in the result, each with id, name and url. serializeVariables writes
 * topicIds through the variables adapter, and adapter() parses the response into Data. In Data,
 * both topicInterestUnassign and its topicInterests list may be null.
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
import com.veltaren.android.graphql.apiplatform.adapter.TopicInterestUnassignMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.TopicInterestUnassignMutation_VariablesAdapter
import java.io.IOException

// Operation: TopicInterestUnassign
@Suppress(
  "unused",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ConstPropertyName",
)
/**
 * topicIds fills the [ID!]! variable, so the list and each of its entries must be non-null.
 */
public class TopicInterestUnassignMutation(
  public val topicIds: kotlin.collections.List<String>,
) : Mutation<TopicInterestUnassignMutation.Data> {
  public companion object {
    public const val OPERATION_ID: String =
        "fccaf0e91ae953b68a60d2a4f526303deedae60d21d512366453a0df1d4217e3"

    public const val OPERATION_DOCUMENT: String =
        "mutation TopicInterestUnassign(\$topicIds: [ID!]!) { topicInterestUnassign(topicIds: \$topicIds) { topicInterests { id name url } } }"
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "TopicInterestUnassign"

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  public override fun adapter(): ObjectAdapter<Data> =
      TopicInterestUnassignMutation_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This instance is passed so the adapter takes topicIds from it.
    TopicInterestUnassignMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class TopicInterestUnassign(
    public val topicInterests: kotlin.collections.List<TopicInterest>?,
  )

  /**
   * topicInterestUnassign is nullable, and so is its topicInterests list, so callers need a null
   * check at both levels.
   */
  public data class Data(
    public val topicInterestUnassign: TopicInterestUnassign?,
  ) : Mutation.Data

  /**
   * All three fields are non-null, matching the id, name and url the document selects.
   */
  public data class TopicInterest(
    public val id: String,
    public val name: String,
    public val url: String,
  )
}
