/*
 * Converts the JSON response of BadgeAssertionQuery into its nested data classes and back, with
 * one adapter object for each selection level. Data reads the top "badgeAssertion" object, whose
 * adapter hands "user" and "badgeClass" to User and BadgeClass, which in turn delegate to Profile,
 * Image, Issuer and Topic. Each fromJson walks the keys of one JSON object, stores matching values
 * in local variables and builds the class once the object ends. Each toJson writes the same keys
 * back in a fixed order. The adapters keep no state between calls, since every value lives in
 * locals of the current call.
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
import com.veltaren.android.graphql.apiplatform.BadgeAssertionQuery

object BadgeAssertionQuery_ResponseAdapter {
    object Data: Adapter<BadgeAssertionQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.Data {
            var badgeAssertion: BadgeAssertionQuery.BadgeAssertion? = null
            while (true) {
                // selectName returns the index of the current key in FIELD_NAMES, so 0 here means
                // "badgeAssertion"; when the object has no more keys it returns -1, which falls
                // into else and ends the loop.
                when (reader.selectName(FIELD_NAMES)) {
                    // obj(false) wraps the BadgeAssertion adapter so the nested JSON object is
                    // opened and closed around its fields, and nullable() lets a JSON null yield a
                    // null badgeAssertion instead of failing.
                    0 -> badgeAssertion = BadgeAssertion.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the key never appears, badgeAssertion stays null, so a payload such as {} gives
            // Data(badgeAssertion = null) rather than an error.
            return BadgeAssertionQuery.Data(
                    badgeAssertion = badgeAssertion)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.Data) {
            writer.name("badgeAssertion")
            // The same wrapping as in fromJson is used, so a null badgeAssertion is written as a
            // JSON null under the key.
            BadgeAssertion.obj(false).nullable().toJson(writer, customScalarAdapters, value.badgeAssertion)
        }

        /**
         * The position of each name is the index that the when branches in fromJson test, so
         * reordering this list without renumbering the branches would store values in the wrong
         * variables.
         */
        val FIELD_NAMES = listOf("badgeAssertion")
    }

    /**
     * Reads one badge assertion; four of its five fields are required, and only "expires" may be
     * absent or null.
     */
    object BadgeAssertion: Adapter<BadgeAssertionQuery.BadgeAssertion> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.BadgeAssertion {
            var id: String? = null
            // issuedOn and expires are read as untyped values, so whatever JSON value the server
            // sends is kept as is rather than parsed into a specific type.
            var issuedOn: Any? = null
            var user: BadgeAssertionQuery.User? = null
            var expires: Any? = null
            var badgeClass: BadgeAssertionQuery.BadgeClass? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // If a key repeats, the later value replaces the earlier one, since each
                    // branch simply reassigns its variable.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> issuedOn = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> user = User.obj(false).fromJson(reader, customScalarAdapters)
                    3 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> badgeClass = BadgeClass.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! checks turn a missing required key into a NullPointerException here; for
            // example, a payload lacking "user" reads id, issuedOn and badgeClass, passes id!! and
            // issuedOn!!, then fails at user!!.
            return BadgeAssertionQuery.BadgeAssertion(
                    id = id!!,
                    issuedOn = issuedOn!!,
                    user = user!!,
                    expires = expires,
                    badgeClass = badgeClass!!)
        }

        /**
         * Keys are written in the same order as FIELD_NAMES, so JSON produced here reads back with
         * branches 0 to 4 taken in sequence.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.BadgeAssertion) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("issuedOn")
            AnyAdapter.toJson(writer, customScalarAdapters, value.issuedOn)
            writer.name("user")
            User.obj(false).toJson(writer, customScalarAdapters, value.user)
            writer.name("expires")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
            writer.name("badgeClass")
            BadgeClass.obj(false).toJson(writer, customScalarAdapters, value.badgeClass)
        }

        val FIELD_NAMES = listOf("id", "issuedOn", "user", "expires", "badgeClass")
    }

    /**
     * User and Profile follow the same read-then-check pattern, and both of their fields are
     * required.
     */
    object User: Adapter<BadgeAssertionQuery.User> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.User {
            var id: String? = null
            var profile: BadgeAssertionQuery.Profile? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> profile = Profile.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BadgeAssertionQuery.User(
                    id = id!!,
                    profile = profile!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.User) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("profile")
            Profile.obj(false).toJson(writer, customScalarAdapters, value.profile)
        }

        val FIELD_NAMES = listOf("id", "profile")
    }

    object Profile: Adapter<BadgeAssertionQuery.Profile> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.Profile {
            var name: String? = null
            var surname: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> surname = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A profile missing either "name" or "surname" fails here with a NullPointerException,
            // with name checked first.
            return BadgeAssertionQuery.Profile(
                    name = name!!,
                    surname = surname!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.Profile) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("surname")
            StringAdapter.toJson(writer, customScalarAdapters, value.surname)
        }

        val FIELD_NAMES = listOf("name", "surname")
    }

    /**
     * BadgeClass gathers three strings and three nested objects; "topic" is the only field allowed
     * to be missing or null, like "expires" one level up.
     */
    object BadgeClass: Adapter<BadgeAssertionQuery.BadgeClass> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.BadgeClass {
            var id: String? = null
            var name: String? = null
            var description: String? = null
            var image: BadgeAssertionQuery.Image? = null
            var issuer: BadgeAssertionQuery.Issuer? = null
            var topic: BadgeAssertionQuery.Topic? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> image = Image.obj(false).fromJson(reader, customScalarAdapters)
                    4 -> issuer = Issuer.obj(false).fromJson(reader, customScalarAdapters)
                    // Unlike image and issuer, topic goes through nullable(), so "topic": null
                    // leaves the variable null and no check below applies to it.
                    5 -> topic = Topic.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example:
            // {"id":"b1","name":"N","description":"D","image":{"id":"i1"},"issuer":{"id":"o1","name":"O"}}
            // takes branches 0, 1, 2, 3 and 4, then gets -1 and builds a BadgeClass with topic =
            // null.
            return BadgeAssertionQuery.BadgeClass(
                    id = id!!,
                    name = name!!,
                    description = description!!,
                    image = image!!,
                    issuer = issuer!!,
                    topic = topic)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.BadgeClass) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("image")
            Image.obj(false).toJson(writer, customScalarAdapters, value.image)
            writer.name("issuer")
            Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
            writer.name("topic")
            // A null topic is written as "topic": null, so the key is present in the output even
            // when there is no value.
            Topic.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
        }

        val FIELD_NAMES = listOf("id", "name", "description", "image", "issuer", "topic")
    }

    /**
     * Image, Issuer and Topic each hold only plain strings, read and written with StringAdapter,
     * and every one of their fields is required.
     */
    object Image: Adapter<BadgeAssertionQuery.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.Image {
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An image object without "id", such as {}, reaches this line with id still null and
            // fails.
            return BadgeAssertionQuery.Image(
                    id = id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val FIELD_NAMES = listOf("id")
    }

    object Issuer: Adapter<BadgeAssertionQuery.Issuer> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.Issuer {
            var id: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BadgeAssertionQuery.Issuer(
                    id = id!!,
                    name = name!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.Issuer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val FIELD_NAMES = listOf("id", "name")
    }

    object Topic: Adapter<BadgeAssertionQuery.Topic> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery.Topic {
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Once a topic object exists it must carry an id; only the whole topic may be null,
            // which the nullable wrapper in BadgeClass handles.
            return BadgeAssertionQuery.Topic(
                    id = id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery.Topic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val FIELD_NAMES = listOf("id")
    }
}
