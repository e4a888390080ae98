/*
 * Turns a JSON string into an OrganizationUserLicenseStatus through safeValueOf, and writes a
 * status back out as its rawValue string.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseStatus

object OrganizationUserLicenseStatus_ResponseAdapter : Adapter<OrganizationUserLicenseStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrganizationUserLicenseStatus {
    // A null from nextString throws at the !! rather than being looked up.
    val rawValue = reader.nextString()!!
    return OrganizationUserLicenseStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrganizationUserLicenseStatus
  ) {
    // Only rawValue is written, so the JSON carries the constant's string form, not its Kotlin
    // name.
    writer.value(value.rawValue)
  }
}
