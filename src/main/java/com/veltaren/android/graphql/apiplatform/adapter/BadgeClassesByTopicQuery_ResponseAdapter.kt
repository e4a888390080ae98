package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassesByTopicQuery

/**
 * Reads and writes the response of BadgeClassesByTopicQuery, one adapter per object of its selection.
 */
object BadgeClassesByTopicQuery_ResponseAdapter {

    object BadgeClassesByTopic : Adapter<BadgeClassesByTopicQuery.BadgeClassesByTopic> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "issuer", "topic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByTopicQuery.BadgeClassesByTopic {
            var _id: String? = null
            var _name: String? = null
            var _image: BadgeClassesByTopicQuery.Image? = null
            var _issuer: BadgeClassesByTopicQuery.Issuer? = null
            var _topic: BadgeClassesByTopicQuery.Topic? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _image = Image.obj(false).fromJson(reader, customScalarAdapters)
                    3 -> _issuer = Issuer.obj(false).fromJson(reader, customScalarAdapters)
                    4 -> _topic = Topic.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            checkFieldNotMissing(_name, "name")
            checkFieldNotMissing(_image, "image")
            checkFieldNotMissing(_issuer, "issuer")
            return BadgeClassesByTopicQuery.BadgeClassesByTopic(
                id = _id!!,
                name = _name!!,
                image = _image!!,
                issuer = _issuer!!,
                topic = _topic
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByTopicQuery.BadgeClassesByTopic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("image")
            Image.obj(false).toJson(writer, customScalarAdapters, value.image)
            writer.name("issuer")
            Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
            writer.name("topic")
            Topic.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
        }
    }

    object Data : Adapter<BadgeClassesByTopicQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("badgeClassesByTopic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByTopicQuery.Data {
            var _badgeClassesByTopic: List<BadgeClassesByTopicQuery.BadgeClassesByTopic>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _badgeClassesByTopic = BadgeClassesByTopic.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_badgeClassesByTopic, "badgeClassesByTopic")
            return BadgeClassesByTopicQuery.Data(
                badgeClassesByTopic = _badgeClassesByTopic!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByTopicQuery.Data) {
            writer.name("badgeClassesByTopic")
            BadgeClassesByTopic.obj(false).list().toJson(writer, customScalarAdapters, value.badgeClassesByTopic)
        }
    }

    object Image : Adapter<BadgeClassesByTopicQuery.Image> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByTopicQuery.Image {
            var _id: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            return BadgeClassesByTopicQuery.Image(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByTopicQuery.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Issuer : Adapter<BadgeClassesByTopicQuery.Issuer> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByTopicQuery.Issuer {
            var _name: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_name, "name")
            return BadgeClassesByTopicQuery.Issuer(
                name = _name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByTopicQuery.Issuer) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Topic : Adapter<BadgeClassesByTopicQuery.Topic> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByTopicQuery.Topic {
            var _id: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            return BadgeClassesByTopicQuery.Topic(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByTopicQuery.Topic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
