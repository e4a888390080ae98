package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery
import com.veltaren.android.graphql.apiplatform.type.URL

object `BadgeClassWithTopicQuery_ResponseAdapter$Criteria` : Adapter<BadgeClassWithTopicQuery.Criteria> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Criteria {
        var id: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // id is a nullable URL scalar, so a JSON null is kept as null rather than failing.
            0 -> id = customScalarAdapters.responseAdapterFor<String>(URL.type).nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // There is no !! here, so a missing id key also leaves id null and still builds a
        // Criteria.
        return BadgeClassWithTopicQuery.Criteria(
          id = id
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Criteria) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<String>(URL.type).nullable().toJson(writer, customScalarAdapters, value.id)
    }
}
