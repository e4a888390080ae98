package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery

/**
 * Top-level adapter for the query result. Its only field is badgeClass.
 */
object `BadgeClassWithTopicQuery_ResponseAdapter$Data` : Adapter<BadgeClassWithTopicQuery.Data> {
    val RESPONSE_NAMES = listOf("badgeClass")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Data {
        var badgeClass: BadgeClassWithTopicQuery.BadgeClass? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() lets the response carry badgeClass as null, which yields a Data with no
            // badge rather than an error.
            0 -> badgeClass = `BadgeClassWithTopicQuery_ResponseAdapter$BadgeClass`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A missing badgeClass key likewise leaves the field null.
        return BadgeClassWithTopicQuery.Data(
          badgeClass = badgeClass
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Data) {
        writer.name("badgeClass")
        `BadgeClassWithTopicQuery_ResponseAdapter$BadgeClass`.obj(false).nullable().toJson(writer, customScalarAdapters, value.badgeClass)
    }
}
