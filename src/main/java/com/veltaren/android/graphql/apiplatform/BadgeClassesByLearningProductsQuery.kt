/*
 * Describes one GraphQL query that fetches the badge classes linked to a list of learning
 * products, together with the Kotlin types its response is parsed into. An instance holds the
 * query's only variable. Apollo calls serializeVariables to write that variable into the request,
 * sends the document or its id, and reads the reply through adapter() into Data. The nested data
 * classes mirror the selection set in OPERATION_DOCUMENT field for field, so a change to one needs
 * the same change to the other and to the response adapter.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassesByLearningProductsQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassesByLearningProductsQuery_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningProductInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
public data class BadgeClassesByLearningProductsQuery(
  public val learningProducts: List<LearningProductInput>
) : Query<BadgeClassesByLearningProductsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance, so the adapter writes learningProducts under the variable name
    // the document declares.
    BadgeClassesByLearningProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * The false argument makes the adapter read the response object without buffering it first.
   */
  public override fun adapter(): ObjectAdapter<Data> =
      BadgeClassesByLearningProductsQuery_ResponseAdapter.Data.obj(false)

  public data class BadgeClassesByLearningProduct(
    public val id: String,
    public val name: String,
    public val image: Image,
    public val issuer: Issuer,
    public val topic: Topic?
  )

  /**
   * The list is nullable, so a reply may carry null rather than an empty list, and callers must
   * handle both.
   */
  public data class Data(
    public val badgeClassesByLearningProducts: List<BadgeClassesByLearningProduct>?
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
        "8f1098494a88203ac9e9640b96db6201f823d421e4f41bd71ce1777555f0d14d"

    /**
     * ${'$'} puts a literal dollar sign into the text, so $learningProducts reaches the server as
     * a GraphQL variable instead of being read as a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query badgeClassesByLearningProducts(${'$'}learningProducts: [LearningProductInput!]!) { badgeClassesByLearningProducts(learningProducts: ${'$'}learningProducts) { id name image { id } issuer { name } topic { id } } }"

    public const val OPERATION_NAME: String = "badgeClassesByLearningProducts"
  }
}
