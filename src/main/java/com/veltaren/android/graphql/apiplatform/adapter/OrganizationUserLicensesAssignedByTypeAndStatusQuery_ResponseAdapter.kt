/*
 * Converts the license query's JSON response into its Data and OrganizationUserLicense models, and
 * converts them back. Data reads the single organizationUserLicenses field and hands each array
 * element to OrganizationUserLicense, which collects type and status through their enum adapters.
 * Reading loops over the fields in whatever order they arrive and builds the model only after the
 * object's fields run out. Writing emits the fields in a fixed order without opening or closing
 * the object itself; the obj wrapper does that.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.OrganizationUserLicensesAssignedByTypeAndStatusQuery
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseStatus
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseType
import com.veltaren.android.graphql.apiplatform.type.adapter.OrganizationUserLicenseStatus_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.OrganizationUserLicenseType_ResponseAdapter

internal object OrganizationUserLicensesAssignedByTypeAndStatusQuery_ResponseAdapter {
  internal object Data : Adapter<OrganizationUserLicensesAssignedByTypeAndStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "organizationUserLicenses"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        OrganizationUserLicensesAssignedByTypeAndStatusQuery.Data {
      // This stays null if the field is absent or explicitly null, and Data accepts that, unlike
      // the required type and status of each license below.
      var organizationUserLicenses: List<OrganizationUserLicensesAssignedByTypeAndStatusQuery.OrganizationUserLicense>?
          = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) handles the braces of each element without buffering it, list() reads the
          // JSON array, and nullable() lets a JSON null produce a null list instead of a failure.
          0 -> organizationUserLicenses = OrganizationUserLicense.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OrganizationUserLicensesAssignedByTypeAndStatusQuery.Data(
        organizationUserLicenses = organizationUserLicenses
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrganizationUserLicensesAssignedByTypeAndStatusQuery.Data
    ) {
      writer.name("organizationUserLicenses")
      OrganizationUserLicense.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.organizationUserLicenses)
    }
  }

  internal object OrganizationUserLicense :
      Adapter<OrganizationUserLicensesAssignedByTypeAndStatusQuery.OrganizationUserLicense> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        OrganizationUserLicensesAssignedByTypeAndStatusQuery.OrganizationUserLicense {
      // Both start as null so the !! checks below can detect whether the response supplied them.
      var type: OrganizationUserLicenseType? = null
      var status: OrganizationUserLicenseStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = OrganizationUserLicenseType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> status = OrganizationUserLicenseStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A license missing either type or status throws NullPointerException here, and the
      // exception propagates out of Data.fromJson as well.
      return OrganizationUserLicensesAssignedByTypeAndStatusQuery.OrganizationUserLicense(
        type = type!!,
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrganizationUserLicensesAssignedByTypeAndStatusQuery.OrganizationUserLicense
    ) {
      writer.name("type")
      OrganizationUserLicenseType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      OrganizationUserLicenseStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.status)
    }
  }
}
