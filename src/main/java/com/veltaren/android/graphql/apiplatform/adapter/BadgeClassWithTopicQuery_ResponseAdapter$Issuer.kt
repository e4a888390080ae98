package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery

/**
 * Issuer carries only its name as a plain string.
 */
object `BadgeClassWithTopicQuery_ResponseAdapter$Issuer` : Adapter<BadgeClassWithTopicQuery.Issuer> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Issuer {
        var name: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // name!! throws when the key is absent. Because Issuer is required in BadgeClass, that
        // failure aborts the outer read too.
        return BadgeClassWithTopicQuery.Issuer(
          name = name!!
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Issuer) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
