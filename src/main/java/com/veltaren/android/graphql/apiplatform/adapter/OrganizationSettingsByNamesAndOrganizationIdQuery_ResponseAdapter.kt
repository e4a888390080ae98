/*
 * Converts the organization settings query response between JSON and
 * OrganizationSettingsByNamesAndOrganizationIdQuery models. Data reads one required array, and
 * OrganizationSettingsByNamesAndOrganizationId turns each element into a name and a boolean value,
 * with the name read through the OrganizationSettingName enum adapter. Both fromJson methods
 * collect fields by name in any order and throw at !! when a required one is missing. Both toJson
 * methods write their fields in a fixed order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.OrganizationSettingsByNamesAndOrganizationIdQuery
import com.veltaren.android.graphql.apiplatform.type.OrganizationSettingName
import com.veltaren.android.graphql.apiplatform.type.adapter.OrganizationSettingName_ResponseAdapter

object OrganizationSettingsByNamesAndOrganizationIdQuery_ResponseAdapter {
    object Data : Adapter<OrganizationSettingsByNamesAndOrganizationIdQuery.Data> {
        val responseNames: List<String> = listOf("organizationSettingsByNamesAndOrganizationId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrganizationSettingsByNamesAndOrganizationIdQuery.Data {
            var _organizationSettingsByNamesAndOrganizationId: List<OrganizationSettingsByNamesAndOrganizationIdQuery.OrganizationSettingsByNamesAndOrganizationId>? = null
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    // Each array element becomes one setting, kept in array order. Elements that
                    // share a name are all kept, since nothing here merges them, and an empty
                    // array gives an empty list.
                    0 -> _organizationSettingsByNamesAndOrganizationId = OrganizationSettingsByNamesAndOrganizationId.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException if the response has no
            // organizationSettingsByNamesAndOrganizationId field.
            return OrganizationSettingsByNamesAndOrganizationIdQuery.Data(
          organizationSettingsByNamesAndOrganizationId = _organizationSettingsByNamesAndOrganizationId!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrganizationSettingsByNamesAndOrganizationIdQuery.Data) {
            writer.name("organizationSettingsByNamesAndOrganizationId")
            OrganizationSettingsByNamesAndOrganizationId.obj(false).list().toJson(writer, customScalarAdapters, value.organizationSettingsByNamesAndOrganizationId)
        }
    }

    object OrganizationSettingsByNamesAndOrganizationId : Adapter<OrganizationSettingsByNamesAndOrganizationIdQuery.OrganizationSettingsByNamesAndOrganizationId> {
        val responseNames: List<String> = listOf("name", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrganizationSettingsByNamesAndOrganizationIdQuery.OrganizationSettingsByNamesAndOrganizationId {
            var _name: OrganizationSettingName? = null
            var _value: Boolean? = null
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    // name is read through the generated enum adapter, so each setting is
                    // identified by an OrganizationSettingName value rather than a raw string.
                    0 -> _name = OrganizationSettingName_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // value is read with BooleanAdapter directly, without a nullable() wrapper,
                    // and the !! below requires it to be present.
                    1 -> _value = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both name and value are required; a setting missing either one throws instead of
            // taking a default.
            return OrganizationSettingsByNamesAndOrganizationIdQuery.OrganizationSettingsByNamesAndOrganizationId(
          name = _name!!,
          value = _value!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrganizationSettingsByNamesAndOrganizationIdQuery.OrganizationSettingsByNamesAndOrganizationId) {
            // Writes name and then value, mirroring the order of responseNames.
            writer.name("name")
            OrganizationSettingName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("value")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
