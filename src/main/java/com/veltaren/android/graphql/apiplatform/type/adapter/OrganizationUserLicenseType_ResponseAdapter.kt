/*
 * Reads an OrganizationUserLicenseType from a JSON string via safeValueOf, and writes one as the
 * string held in its rawValue.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseType

object OrganizationUserLicenseType_ResponseAdapter : Adapter<OrganizationUserLicenseType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrganizationUserLicenseType {
    // The !! assertion rejects a null result from nextString with an exception before any lookup.
    val rawValue = reader.nextString()!!
    return OrganizationUserLicenseType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrganizationUserLicenseType
  ) {
    // Writes rawValue, the string form that fromJson resolves back to a constant.
    writer.value(value.rawValue)
  }
}
