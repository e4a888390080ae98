package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery

object `BadgeClassWithTopicQuery_ResponseAdapter$Profile` : Adapter<BadgeClassWithTopicQuery.Profile> {
    /**
     * Index 0 is name and index 1 is surname, and the when branches depend on this order.
     */
    val RESPONSE_NAMES = listOf("name", "surname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Profile {
        var name: String? = null
        var surname: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> surname = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Both fields are required: if either key is missing, !! throws and the enclosing User
        // read fails.
        return BadgeClassWithTopicQuery.Profile(
          name = name!!,
          surname = surname!!
        )
      }

    /**
     * Writes name before surname. The surrounding object braces come from the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Profile) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("surname")
        StringAdapter.toJson(writer, customScalarAdapters, value.surname)
    }
}
