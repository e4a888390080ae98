/*
 * Describes the GraphQL query that fetches named boolean settings for one organization, carrying
 * the requested names and the organization id as its variables. Apollo's client sends the
 * document, writes the two properties as JSON variables through serializeVariables, and parses the
 * reply with adapter() into Data, a list of name/value pairs. equals, hashCode and toString are
 * all built from the same two properties, so two queries match only when both variables match.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.OrganizationSettingsByNamesAndOrganizationIdQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.OrganizationSettingsByNamesAndOrganizationIdQuery_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.OrganizationSettingName

class OrganizationSettingsByNamesAndOrganizationIdQuery(
  val names: List<OrganizationSettingName>,
  val organizationId: String,
) : Query<OrganizationSettingsByNamesAndOrganizationIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which reads names and organizationId from this instance.
    OrganizationSettingsByNamesAndOrganizationIdQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> =
      OrganizationSettingsByNamesAndOrganizationIdQuery_ResponseAdapter.Data.obj(false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrganizationSettingsByNamesAndOrganizationIdQuery) return false
    // List equality is order-sensitive: names [A, B] and [B, A] make unequal queries even though
    // they ask for the same settings.
    if (names != other.names) return false
    if (organizationId != other.organizationId) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines both fields in the same order as equals: with names hashing to 1 and organizationId
    // to 2, the result is 31 * 1 + 2 = 33.
    var __result = names.hashCode()
    __result = 31 * __result + organizationId.hashCode()
    return __result
  }

  override fun toString(): String =
      "OrganizationSettingsByNamesAndOrganizationIdQuery(names=$names, organizationId=$organizationId)"

  data class Data(
    val organizationSettingsByNamesAndOrganizationId: List<OrganizationSettingsByNamesAndOrganizationId>,
  ) : Query.Data

  /**
   * One setting's name with its boolean value, matching the name and value selections in the
   * document.
   */
  data class OrganizationSettingsByNamesAndOrganizationId(
    val name: OrganizationSettingName,
    val value: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "83e7a41d55920071ca53f381ff2636c7707356cc72c886ad3137be4af63c5957"

    const val OPERATION_DOCUMENT: String =
        "query organizationSettingsByNamesAndOrganizationId(${'$'}names: [OrganizationSettingName!]!, ${'$'}organizationId: ID!) { organizationSettingsByNamesAndOrganizationId(names: ${'$'}names, organizationId: ${'$'}organizationId) { name value } }"

    const val OPERATION_NAME: String = "organizationSettingsByNamesAndOrganizationId"
  }
}
