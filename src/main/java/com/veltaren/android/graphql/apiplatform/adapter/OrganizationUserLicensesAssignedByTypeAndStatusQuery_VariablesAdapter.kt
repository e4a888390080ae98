/*
 * Writes the license query's two variables, type and status, as JSON name/value pairs, each
 * encoded through the same enum adapters that response parsing uses. toJson simply forwards to
 * writeVariables. writeVariables does not open or close a JSON object, so it must run inside one
 * the caller has begun, and fromJson rejects any attempt to read variables back.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.OrganizationUserLicensesAssignedByTypeAndStatusQuery
import com.veltaren.android.graphql.apiplatform.type.adapter.OrganizationUserLicenseStatus_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.OrganizationUserLicenseType_ResponseAdapter

internal object OrganizationUserLicensesAssignedByTypeAndStatusQuery_VariablesAdapter :
    Adapter<OrganizationUserLicensesAssignedByTypeAndStatusQuery> {
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrganizationUserLicensesAssignedByTypeAndStatusQuery
  ) {
    // type is written before status. Neither adapter has a nullable wrapper, so both values are
    // written as plain enum values.
    writer.name("type")
    OrganizationUserLicenseType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("status")
    OrganizationUserLicenseStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.status)
  }

  // Variables are only ever written; reading them is not supported.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      OrganizationUserLicensesAssignedByTypeAndStatusQuery = throw SharedHelpers.inputOnlyError(reader, "reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrganizationUserLicensesAssignedByTypeAndStatusQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }
}
