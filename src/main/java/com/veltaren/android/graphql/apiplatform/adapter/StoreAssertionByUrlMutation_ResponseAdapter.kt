/*
 * Maps the JSON response of the StoreAssertionByUrl mutation to and from nested
 * StoreAssertionByUrlMutation model objects, with one adapter object per level: Data holds
 * BadgeAssertionStoreByUrl, which holds BadgeAssertion, whose BadgeClass holds Image, Issuer and
 * Topic. Each fromJson collects fields by name into local vars and builds the model after the
 * loop, so JSON keys may arrive in any order. Nested objects go through obj(false), which opens
 * and closes the JSON object around the inner adapter, and optional ones also go through
 * nullable(), which turns a JSON null into a Kotlin null. Each toJson writes the same names in the
 * fixed order of fieldNames, and the adapters hold only immutable name lists, so calls share no
 * state.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.StoreAssertionByUrlMutation
import com.veltaren.android.graphql.apiplatform.type.URL

object StoreAssertionByUrlMutation_ResponseAdapter {

    object Data: Adapter<StoreAssertionByUrlMutation.Data> {
        /**
         * The position of each name in fieldNames is the number matched in the when below, so
         * reordering or inserting names means renumbering the branches to match.
         */
        val fieldNames: List<String> = listOf("badgeAssertionStoreByUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.Data {
            var badgeAssertionStoreByUrl: StoreAssertionByUrlMutation.BadgeAssertionStoreByUrl? = null
            // Loops until selectName returns an index that no branch handles, which ends reading
            // this object's fields; a repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Both the key and its value may be missing. With the key absent the var stays
                    // null, and a JSON null is read by nullable() as null, so Data is built with
                    // null in either case rather than failing.
                    0 -> badgeAssertionStoreByUrl = BadgeAssertionStoreByUrl.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StoreAssertionByUrlMutation.Data(badgeAssertionStoreByUrl)
        }

        /**
         * Writes only the name/value pair and no enclosing braces for the data object itself, so
         * the caller must have begun that object; nested levels get their braces from obj(false).
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.Data) {
            writer.name("badgeAssertionStoreByUrl")
            BadgeAssertionStoreByUrl.obj(false).nullable().toJson(writer, customScalarAdapters, value.badgeAssertionStoreByUrl)
        }

    }

    object BadgeAssertionStoreByUrl: Adapter<StoreAssertionByUrlMutation.BadgeAssertionStoreByUrl> {
        val fieldNames: List<String> = listOf("badgeAssertion")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.BadgeAssertionStoreByUrl {
            var badgeAssertion: StoreAssertionByUrlMutation.BadgeAssertion? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Same pattern one level down: {"badgeAssertion": null} yields
                    // BadgeAssertionStoreByUrl(null).
                    0 -> badgeAssertion = BadgeAssertion.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StoreAssertionByUrlMutation.BadgeAssertionStoreByUrl(
                    badgeAssertion
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.BadgeAssertionStoreByUrl) {
            writer.name("badgeAssertion")
            BadgeAssertion.obj(false).nullable().toJson(writer, customScalarAdapters, value.badgeAssertion)
        }
    }

    object BadgeAssertion: Adapter<StoreAssertionByUrlMutation.BadgeAssertion> {
        val fieldNames: List<String> = listOf(
                    "id",
                    "issuedOn",
                    "expires",
                    "externalUrl",
                    "badgeClass"
            )

        /**
         * id, issuedOn, externalUrl and badgeClass are required: if any stays null after the loop,
         * the !! in the constructor call throws a NullPointerException. Only expires may be
         * missing or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.BadgeAssertion {
            var id: String? = null
            var issuedOn: Any? = null
            var expires: Any? = null
            var externalUrl: String? = null
            var badgeClass: StoreAssertionByUrlMutation.BadgeClass? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // issuedOn and expires are kept as untyped values from the Any adapters, so
                    // whatever JSON value arrives is passed through without a date conversion.
                    // expires uses NullableAnyAdapter so that a JSON null is accepted there.
                    1 -> issuedOn = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // The URL scalar is decoded by whatever adapter customScalarAdapters holds for
                    // URL.type, and the result is typed as a String here.
                    3 -> externalUrl = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
                    // badgeClass has no nullable() wrapper, so a JSON null here is not accepted as
                    // null the way topic's is.
                    4 -> badgeClass = BadgeClass.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: a payload lacking "externalUrl" leaves externalUrl null, and externalUrl!!
            // throws before any BadgeAssertion is built.
            return StoreAssertionByUrlMutation.BadgeAssertion(
                    id!!,
                    issuedOn!!,
                    expires,
                    externalUrl!!,
                    badgeClass!!
            )
        }

        /**
         * Writes every field in the order of fieldNames, with expires written as an explicit JSON
         * null when it is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.BadgeAssertion) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("issuedOn")
            AnyAdapter.toJson(writer, customScalarAdapters, value.issuedOn)
            writer.name("expires")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
            writer.name("externalUrl")
            // Uses the same URL adapter lookup as fromJson, so both directions follow the mapping
            // configured for URL.type.
            customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.externalUrl)
            writer.name("badgeClass")
            BadgeClass.obj(false).toJson(writer, customScalarAdapters, value.badgeClass)
        }
    }

    object BadgeClass: Adapter<StoreAssertionByUrlMutation.BadgeClass> {
        val fieldNames: List<String> = listOf(
                    "id",
                    "name",
                    "image",
                    "issuer",
                    "topic"
            )

        /**
         * id, name, image and issuer must be present and non-null or the !! calls below throw;
         * topic is the one optional field and is read through nullable().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.BadgeClass {
            var id: String? = null
            var name: String? = null
            var image: StoreAssertionByUrlMutation.Image? = null
            var issuer: StoreAssertionByUrlMutation.Issuer? = null
            var topic: StoreAssertionByUrlMutation.Topic? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> image = Image.obj(false).fromJson(reader, customScalarAdapters)
                    3 -> issuer = Issuer.obj(false).fromJson(reader, customScalarAdapters)
                    4 -> topic = Topic.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreAssertionByUrlMutation.BadgeClass(
                    id!!,
                    name!!,
                    image!!,
                    issuer!!,
                    topic
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.BadgeClass) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("image")
            Image.obj(false).toJson(writer, customScalarAdapters, value.image)
            writer.name("issuer")
            Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
            writer.name("topic")
            // A null topic is written as a JSON null, which the nullable() reader in fromJson
            // turns back into null, so the value survives a write and read unchanged.
            Topic.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
        }
    }

    object Image: Adapter<StoreAssertionByUrlMutation.Image> {
        val fieldNames: List<String> = listOf("id")

        /**
         * Reads the single id field; an image object without id fails at id!! below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.Image {
            var id: String? = null
            while(true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StoreAssertionByUrlMutation.Image(
                    id!!
            )

        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Issuer: Adapter<StoreAssertionByUrlMutation.Issuer> {
        val fieldNames: List<String> = listOf("name")

        /**
         * Same single-field shape as Image, keyed by "name" instead of "id".
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.Issuer {
            var name: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StoreAssertionByUrlMutation.Issuer(
                    name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.Issuer) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Topic: Adapter<StoreAssertionByUrlMutation.Topic> {
        val fieldNames: List<String> = listOf("id")

        /**
         * Topic itself may be null inside BadgeClass, but once a topic object is present its id is
         * required.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation.Topic {
            var id: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StoreAssertionByUrlMutation.Topic(
                    id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation.Topic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

}
