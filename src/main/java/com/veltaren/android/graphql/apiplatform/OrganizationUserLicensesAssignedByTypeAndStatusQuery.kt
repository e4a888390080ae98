/*
 * Describes the GraphQL query that lists an organization's user licenses matching one license type
 * and one status, both taken as constructor properties. Apollo's client sends the document, writes
 * type and status as JSON variables through serializeVariables, and parses the reply with
 * adapter() into Data. The document places the two variables inside a filters object on
 * organizationUserLicenses, and each returned license echoes its type and status. equals, hashCode
 * and toString all derive from type and status.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.OrganizationUserLicensesAssignedByTypeAndStatusQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.OrganizationUserLicensesAssignedByTypeAndStatusQuery_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseStatus
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseType

class OrganizationUserLicensesAssignedByTypeAndStatusQuery(
  val type: OrganizationUserLicenseType,
  val status: OrganizationUserLicenseStatus,
) : Query<OrganizationUserLicensesAssignedByTypeAndStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which reads type and status from this instance.
    OrganizationUserLicensesAssignedByTypeAndStatusQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> =
      OrganizationUserLicensesAssignedByTypeAndStatusQuery_ResponseAdapter.Data.obj(false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrganizationUserLicensesAssignedByTypeAndStatusQuery) return false
    if (type != other.type) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // With type hashing to 3 and status to 5, the result is 31 * 3 + 5 = 98; swapping the two
    // hashes gives 31 * 5 + 3 = 158, a different result.
    var __result = type.hashCode()
    __result = 31 * __result + status.hashCode()
    return __result
  }

  override fun toString(): String =
      "OrganizationUserLicensesAssignedByTypeAndStatusQuery(type=$type, status=$status)"

  /**
   * The list is nullable, so callers must handle a null list as well as an empty one.
   */
  data class Data(
    val organizationUserLicenses: List<OrganizationUserLicense>?,
  ) : Query.Data

  data class OrganizationUserLicense(
    val type: OrganizationUserLicenseType,
    val status: OrganizationUserLicenseStatus,
  )

  companion object {
    const val OPERATION_ID: String =
        "17ca3bc4885581895c1024f2d07c6e4890f065c5499563f7f2f51c07d268fd02"

    const val OPERATION_DOCUMENT: String =
        "query organizationUserLicensesAssignedByTypeAndStatus(${'$'}type: OrganizationUserLicenseType!, ${'$'}status: OrganizationUserLicenseStatus!) { organizationUserLicenses(filters: { type: ${'$'}type status: ${'$'}status } ) { type status } }"

    const val OPERATION_NAME: String = "organizationUserLicensesAssignedByTypeAndStatus"
  }
}
