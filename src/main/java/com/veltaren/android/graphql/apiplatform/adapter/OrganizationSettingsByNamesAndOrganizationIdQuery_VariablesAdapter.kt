/*
 * Serializes the two variables of the organization settings query as JSON name/value pairs: first
 * the list of setting names, each element encoded through OrganizationSettingName_ResponseAdapter,
 * then the organization id as a string. toJson only forwards to writeVariables. writeVariables
 * neither opens nor closes a JSON object, so the caller must already have begun one on the writer
 * before either method runs.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.OrganizationSettingsByNamesAndOrganizationIdQuery
import com.veltaren.android.graphql.apiplatform.type.adapter.OrganizationSettingName_ResponseAdapter

internal object OrganizationSettingsByNamesAndOrganizationIdQuery_VariablesAdapter : Adapter<OrganizationSettingsByNamesAndOrganizationIdQuery> {
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrganizationSettingsByNamesAndOrganizationIdQuery
  ) {
    // names is written before organizationId. The list wrapper turns the whole collection into a
    // single JSON array, and no nullable wrapper is applied around it.
    writer.name("names")
    OrganizationSettingName_ResponseAdapter.list().toJson(writer,
        customScalarAdapters, value.names)
    writer.name("organizationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationId)
  }

  // Variables are only ever written; reading them is not supported.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      OrganizationSettingsByNamesAndOrganizationIdQuery = throw SharedHelpers.inputOnlyError(reader, "reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrganizationSettingsByNamesAndOrganizationIdQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }
}
