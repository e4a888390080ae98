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
import com.veltaren.android.graphql.apiplatform.BadgeClassesByLearningProductsQuery

/**
 * Reads and writes the response of BadgeClassesByLearningProductsQuery, one adapter per object of its selection.
 */
object BadgeClassesByLearningProductsQuery_ResponseAdapter {

    object BadgeClassesByLearningProduct : Adapter<BadgeClassesByLearningProductsQuery.BadgeClassesByLearningProduct> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "issuer", "topic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByLearningProductsQuery.BadgeClassesByLearningProduct {
            var _id: String? = null
            var _name: String? = null
            var _image: BadgeClassesByLearningProductsQuery.Image? = null
            var _issuer: BadgeClassesByLearningProductsQuery.Issuer? = null
            var _topic: BadgeClassesByLearningProductsQuery.Topic? = null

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
            return BadgeClassesByLearningProductsQuery.BadgeClassesByLearningProduct(
                id = _id!!,
                name = _name!!,
                image = _image!!,
                issuer = _issuer!!,
                topic = _topic
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByLearningProductsQuery.BadgeClassesByLearningProduct) {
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

    object Data : Adapter<BadgeClassesByLearningProductsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("badgeClassesByLearningProducts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByLearningProductsQuery.Data {
            var _badgeClassesByLearningProducts: List<BadgeClassesByLearningProductsQuery.BadgeClassesByLearningProduct>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _badgeClassesByLearningProducts = BadgeClassesByLearningProduct.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return BadgeClassesByLearningProductsQuery.Data(
                badgeClassesByLearningProducts = _badgeClassesByLearningProducts
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByLearningProductsQuery.Data) {
            writer.name("badgeClassesByLearningProducts")
            BadgeClassesByLearningProduct.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.badgeClassesByLearningProducts)
        }
    }

    object Image : Adapter<BadgeClassesByLearningProductsQuery.Image> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByLearningProductsQuery.Image {
            var _id: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            return BadgeClassesByLearningProductsQuery.Image(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByLearningProductsQuery.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Issuer : Adapter<BadgeClassesByLearningProductsQuery.Issuer> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByLearningProductsQuery.Issuer {
            var _name: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_name, "name")
            return BadgeClassesByLearningProductsQuery.Issuer(
                name = _name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByLearningProductsQuery.Issuer) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Topic : Adapter<BadgeClassesByLearningProductsQuery.Topic> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByLearningProductsQuery.Topic {
            var _id: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            return BadgeClassesByLearningProductsQuery.Topic(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByLearningProductsQuery.Topic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
