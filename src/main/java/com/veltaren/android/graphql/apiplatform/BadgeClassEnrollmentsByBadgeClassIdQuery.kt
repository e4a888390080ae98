/*
 * Describes a single GraphQL query that fetches the enrollments for one badge class, each with its
 * learning product and completion percentage. The request is made of the query text from
 * document() and the variables written by serializeVariables. adapter() then parses the response
 * JSON into the nested data classes below. badgeClassId is the only variable and is sent as the
 * non-null ID $badgeClassId.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassEnrollmentsByBadgeClassIdQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassEnrollmentsByBadgeClassIdQuery_VariablesAdapter

data class BadgeClassEnrollmentsByBadgeClassIdQuery(
  val badgeClassId: String
) : Query<BadgeClassEnrollmentsByBadgeClassIdQuery.Data> {
  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * Responses are parsed by the generated Data adapter wrapped with obj(), which builds each
   * nested class from its JSON object.
   */
  override fun adapter(): ObjectAdapter<Data> = BadgeClassEnrollmentsByBadgeClassIdQuery_ResponseAdapter.Data.obj()

  override fun document(): String =
      "query badgeClassEnrollmentsByBadgeClassId(${'$'}badgeClassId: ID!) { badgeClassEnrollmentsByBadgeClassId(id: ${'$'}badgeClassId) { learningProduct { __typename ... on Course { id title images { px100x100 } instructors { name } } ... on LearningPath { id learningPathTitle: title description itemCount } } completionPercentage } }"

  /**
   * The identifier is a fixed constant rather than something computed from document(), so editing
   * the query text leaves it unchanged.
   */
  override fun id(): String = "4f5f1211201903baf2c018408c36e62aafa28e81f5b616ca86a41c627a685869"

  override fun name(): String = "badgeClassEnrollmentsByBadgeClassId"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      BadgeClassEnrollmentsByBadgeClassIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val badgeClassEnrollmentsByBadgeClassId: List<BadgeClassEnrollmentsByBadgeClassId>
  ) : Query.Data

  /**
   * completionPercentage is typed Any, so callers must check its runtime type before treating it
   * as a number.
   */
  data class BadgeClassEnrollmentsByBadgeClassId(
    val learningProduct: LearningProduct,
    val completionPercentage: Any
  )

  /**
   * At most one fragment field is set, chosen by __typename. For "Course", onCourse is filled and
   * onLearningPath is null. For "LearningPath" it is the reverse, and any other type leaves both
   * null.
   */
  data class LearningProduct(
    val __typename: String,
    val onCourse: OnCourse?,
    val onLearningPath: OnLearningPath?
  )

  data class OnCourse(
    val id: String,
    val title: String,
    val images: Images,
    val instructors: List<Instructor?>
  )

  /**
   * learningPathTitle holds the title field, aliased in document() so it does not collide with
   * Course's title in the same selection.
   */
  data class OnLearningPath(
    val id: String,
    val learningPathTitle: String,
    val description: Any?,
    val itemCount: Int
  )

  data class Images(
    val px100x100: String?
  )

  data class Instructor(
    val name: String
  )
}
