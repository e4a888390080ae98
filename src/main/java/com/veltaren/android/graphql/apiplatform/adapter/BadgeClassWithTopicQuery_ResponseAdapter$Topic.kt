package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery

/**
 * Topic holds only an id string. Topic itself is nullable inside BadgeClass, but a Topic object
 * that is present must carry id.
 */
object `BadgeClassWithTopicQuery_ResponseAdapter$Topic` : Adapter<BadgeClassWithTopicQuery.Topic> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Topic {
        var id: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A missing id makes !! throw, even though the enclosing topic field may be null.
        return BadgeClassWithTopicQuery.Topic(
          id = id!!
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Topic) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
