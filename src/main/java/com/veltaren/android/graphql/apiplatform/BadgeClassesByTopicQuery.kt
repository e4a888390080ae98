/*
 * Describes the GraphQL query that lists the badge classes under one topic, given that topic's id,
 * along with the types its response is parsed into. Apollo writes topicId through
 * serializeVariables, sends the document or its id, and parses the reply with adapter() into Data.
 * Each nested class carries exactly the fields selected in OPERATION_DOCUMENT, so the two must
 * change together.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassesByTopicQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassesByTopicQuery_VariablesAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
public data class BadgeClassesByTopicQuery(
  public val topicId: String
) : Query<BadgeClassesByTopicQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes topicId, which the document types as ID!, so the value must be a non-null
    // id string.
    BadgeClassesByTopicQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun adapter(): ObjectAdapter<Data> =
      BadgeClassesByTopicQuery_ResponseAdapter.Data.obj(false)

  public data class BadgeClassesByTopic(
    public val id: String,
    public val name: String,
    public val image: Image,
    public val issuer: Issuer,
    public val topic: Topic?
  )

  /**
   * Unlike the learning-products query, this list is non-null, so callers need no null check on
   * it. The topic inside each item may still be null.
   */
  public data class Data(
    public val badgeClassesByTopic: List<BadgeClassesByTopic>
  ) : Query.Data

  public data class Image(
    public val id: String
  )

  public data class Issuer(
    public val name: String
  )

  public data class Topic(
    public val id: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5e4135a8aa8dfd62c578833513b1d26671733c53bfabe1b730d9682c55f21a5e"

    public val OPERATION_DOCUMENT: String
      get() = "query badgeClassesByTopic(${'$'}topicId: ID!) { badgeClassesByTopic(topicId: ${'$'}topicId) { id name image { id } issuer { name } topic { id } } }"

    public const val OPERATION_NAME: String = "badgeClassesByTopic"
  }
}
