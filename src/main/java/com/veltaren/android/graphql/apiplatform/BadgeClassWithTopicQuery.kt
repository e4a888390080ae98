/*
 * Describes a single GraphQL query that loads one badge class by id, along with its issuer,
 * criteria, topic and issued assertions. The request is made of the query text from document() and
 * the variables written by serializeVariables. adapter() parses the response into Data and its
 * nested classes. The id property is the only variable and is sent as the non-null ID $id.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassWithTopicQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.BadgeClassWithTopicQuery_VariablesAdapter

data class BadgeClassWithTopicQuery(
  val id: String
) : Query<BadgeClassWithTopicQuery.Data> {
  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> = BadgeClassWithTopicQuery_ResponseAdapter.Data.obj()

  override fun document(): String =
      "query badgeClassWithTopic(${'$'}id: ID!) { badgeClass(id: ${'$'}id) { id name image { id } description type tags issuer { name } criteria { id } topic { id } assertions { id issuedOn expires externalUrl user { profile { name surname } } } } }"

  /**
   * The identifier is a fixed constant rather than something derived from document(), so changes
   * to the query text do not alter it.
   */
  override fun id(): String = "7367ddc15c79b2f58d3838680bb192423ef5b7c2cb928337a3ead3dc01aec078"

  override fun name(): String = "badgeClassWithTopic"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      BadgeClassWithTopicQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * badgeClass is nullable, so callers must handle a response that carries no badge class for the
   * requested id.
   */
  data class Data(
    val badgeClass: BadgeClass?
  ) : Query.Data

  /**
   * The type, tags and assertions lists may hold null entries. topic may be null, while the
   * issuer, criteria and image objects are always present.
   */
  data class BadgeClass(
    val id: String,
    val name: String,
    val image: Image,
    val description: String,
    val type: List<String?>,
    val tags: List<String?>,
    val issuer: Issuer,
    val criteria: Criteria,
    val topic: Topic?,
    val assertions: List<Assertion?>
  )

  data class Image(
    val id: String
  )

  data class Issuer(
    val name: String
  )

  /**
   * The criteria object is always present, but its id can still be null.
   */
  data class Criteria(
    val id: String?
  )

  data class Topic(
    val id: String
  )

  /**
   * issuedOn and expires are typed Any, so their runtime types must be checked before use. Only
   * expires may be null.
   */
  data class Assertion(
    val id: String,
    val issuedOn: Any,
    val expires: Any?,
    val externalUrl: String,
    val user: User
  )

  data class User(
    val profile: Profile
  )

  data class Profile(
    val name: String,
    val surname: String
  )
}
