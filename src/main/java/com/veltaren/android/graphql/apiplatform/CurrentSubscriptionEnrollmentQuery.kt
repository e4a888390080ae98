/*
 * Describes a GraphQL query with no variables. It fetches the current subscription enrollment: its
 * id and status, plus the subscribed plan's id, product type, content collection ids and learning
 * product types. Because there are no variables, the class holds no state, and every instance is
 * equal to and interchangeable with every other. Apollo sends the document or its id and parses
 * the reply through adapter() into Data. The nested classes mirror the document's selections one
 * for one.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.CurrentSubscriptionEnrollmentQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningProductType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionPlanProductType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionStatus

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
public class CurrentSubscriptionEnrollmentQuery : Query<CurrentSubscriptionEnrollmentQuery.Data> {
  /**
   * Equality depends only on the runtime class, because the query carries no fields to compare.
   */
  public override fun equals(other: Any?): Boolean {
    return other != null && other.javaClass == CurrentSubscriptionEnrollmentQuery::class.java
  }

  /**
   * Returns the same value for every instance, which keeps hashCode consistent with equals above.
   */
  public override fun hashCode(): Int {
    return CurrentSubscriptionEnrollmentQuery::class.hashCode()
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun adapter(): ObjectAdapter<Data> =
      CurrentSubscriptionEnrollmentQuery_ResponseAdapter.Data.obj(false)

  public data class CurrentSubscriptionEnrollment(
    public val id: String,
    public val subscribedPlan: SubscribedPlan,
    public val status: SubscriptionStatus
  )

  /**
   * The enrollment is nullable, so a reply without one parses to null here. Callers must check it
   * before reading the plan or the status.
   */
  public data class Data(
    public val currentSubscriptionEnrollment: CurrentSubscriptionEnrollment?
  ) : Query.Data

  /**
   * Both lists are non-null, but either may still be empty.
   */
  public data class SubscribedPlan(
    public val id: String,
    public val productType: SubscriptionPlanProductType,
    public val contentCollections: List<ContentCollection>,
    public val learningProductTypes: List<LearningProductType>
  )

  public data class ContentCollection(
    public val id: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "fd9522931593db6b17a3b942abbfd2e8f9c0963729e866e2145612f176f2bdcd"

    public val OPERATION_DOCUMENT: String
      get() = "query CurrentSubscriptionEnrollment { currentSubscriptionEnrollment { id subscribedPlan { id productType contentCollections { id } learningProductTypes } status } }"

    public const val OPERATION_NAME: String = "CurrentSubscriptionEnrollment"
  }
}
