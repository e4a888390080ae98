/*
 * Reads an OrganizationSettingName from a JSON string and writes one back as its rawValue string.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.OrganizationSettingName

object OrganizationSettingName_ResponseAdapter : Adapter<OrganizationSettingName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrganizationSettingName {
    // The result of nextString is asserted non-null, so a null throws before safeValueOf resolves
    // the string to a constant.
    val rawValue = reader.nextString()!!
    return OrganizationSettingName.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrganizationSettingName
  ) {
    // The written rawValue has the same string form that fromJson accepts.
    writer.value(value.rawValue)
  }
}
