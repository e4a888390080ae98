package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery

/**
 * Adapter for the root badge object. Nested objects go through their own adapters wrapped with
 * obj(false), which reads them straight from the stream without buffering.
 */
object `BadgeClassWithTopicQuery_ResponseAdapter$BadgeClass` : Adapter<BadgeClassWithTopicQuery.BadgeClass> {
    /**
     * The indices of this list are the when branches below, so adding or reordering a name means
     * renumbering them.
     */
    val RESPONSE_NAMES = listOf("id", "name", "image", "description", "type", "tags", "issuer", "criteria", "topic", "assertions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.BadgeClass {
        var id: String? = null
        var name: String? = null
        var image: BadgeClassWithTopicQuery.Image? = null
        var description: String? = null
        var type: List<String>? = null
        var tags: List<String>? = null
        var issuer: BadgeClassWithTopicQuery.Issuer? = null
        var criteria: BadgeClassWithTopicQuery.Criteria? = null
        var topic: BadgeClassWithTopicQuery.Topic? = null
        var assertions: List<BadgeClassWithTopicQuery.Assertion>? = null
        // A repeated key overwrites the earlier value, and any non-matching selectName result ends
        // the loop.
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> image = `BadgeClassWithTopicQuery_ResponseAdapter$Image`.obj(false).fromJson(reader, customScalarAdapters)
            3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> type = StringAdapter.list().fromJson(reader, customScalarAdapters)
            5 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
            6 -> issuer = `BadgeClassWithTopicQuery_ResponseAdapter$Issuer`.obj(false).fromJson(reader, customScalarAdapters)
            7 -> criteria = `BadgeClassWithTopicQuery_ResponseAdapter$Criteria`.obj(false).fromJson(reader, customScalarAdapters)
            // topic is the only nullable field here, so it is the only one allowed to be absent or
            // null without failing below.
            8 -> topic = `BadgeClassWithTopicQuery_ResponseAdapter$Topic`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            // assertions is a list of Assertion objects. An empty array yields an empty list, not
            // null.
            9 -> assertions = `BadgeClassWithTopicQuery_ResponseAdapter$Assertion`.obj(false).list().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Each !! throws if its key never appeared, so a response missing any field except topic
        // fails the whole read.
        return BadgeClassWithTopicQuery.BadgeClass(
          id = id!!,
          name = name!!,
          image = image!!,
          description = description!!,
          type = type!!,
          tags = tags!!,
          issuer = issuer!!,
          criteria = criteria!!,
          topic = topic,
          assertions = assertions!!
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.BadgeClass) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        `BadgeClassWithTopicQuery_ResponseAdapter$Image`.obj(false).toJson(writer, customScalarAdapters, value.image)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("type")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.type)
        writer.name("tags")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
        writer.name("issuer")
        `BadgeClassWithTopicQuery_ResponseAdapter$Issuer`.obj(false).toJson(writer, customScalarAdapters, value.issuer)
        writer.name("criteria")
        `BadgeClassWithTopicQuery_ResponseAdapter$Criteria`.obj(false).toJson(writer, customScalarAdapters, value.criteria)
        writer.name("topic")
        `BadgeClassWithTopicQuery_ResponseAdapter$Topic`.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
        writer.name("assertions")
        `BadgeClassWithTopicQuery_ResponseAdapter$Assertion`.obj(false).list().toJson(writer, customScalarAdapters, value.assertions)
    }
}
