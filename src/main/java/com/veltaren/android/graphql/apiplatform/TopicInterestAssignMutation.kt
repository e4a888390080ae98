/*
 * Describes the TopicInterestAssign GraphQL mutation, which sends a list of topic ids and reads
 * back the resulting topic interests, each with id, name and url. serializeVariables writes
 * topicIds through the variables adapter. adapter() parses the response into Data, in which both
 * topicInterestAssign and its topicInterests list may be null.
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
import com.veltaren.android.graphql.apiplatform.adapter.TopicInterestAssignMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.TopicInterestAssignMutation_VariablesAdapter
import java.io.IOException

// Operation: TopicInterestAssign
@Suppress(
  "unused",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ConstPropertyName",
)
/**
 * topicIds fills the [ID!]! variable, so neither the list nor any of its entries may be null.
 */
public class TopicInterestAssignMutation(
  public val topicIds: kotlin.collections.List<String>,
) : Mutation<TopicInterestAssignMutation.Data> {
  public companion object {
    public const val OPERATION_ID: String =
        "869acb6899355ca9cdc17abcd6346a70c628b27c2c008741efbc1678dfc2f50d"

    public const val OPERATION_DOCUMENT: String =
        "mutation TopicInterestAssign(\$topicIds: [ID!]!) { topicInterestAssign(topicIds: \$topicIds) { topicInterests { id name url } } }"
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "TopicInterestAssign"

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  public override fun adapter(): ObjectAdapter<Data> =
      TopicInterestAssignMutation_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This instance is passed so the adapter reads topicIds from it.
    TopicInterestAssignMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class TopicInterestAssign(
    public val topicInterests: kotlin.collections.List<TopicInterest>?,
  )

  /**
   * Callers must check topicInterestAssign for null before reading topicInterests, which is itself
   * nullable.
   */
  public data class Data(
    public val topicInterestAssign: TopicInterestAssign?,
  ) : Mutation.Data

  /**
   * id, name and url are non-null, matching the three fields the document selects on each topic
   * interest.
   */
  public data class TopicInterest(
    public val id: String,
    public val name: String,
    public val url: String,
  )
}
