package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery
import com.veltaren.android.graphql.apiplatform.type.URL

object BadgeClassWithTopicQuery_ResponseAdapter {

    /**
     * Reads and writes one Assertion object. The object's braces are opened and closed by the obj()
     * wrapper that callers apply, not here.
     */
    object Assertion : Adapter<BadgeClassWithTopicQuery.Assertion> {
        /**
         * Order matters because selectName returns the index in this list, and the branches below are
         * matched by that index.
         */
        val RESPONSE_NAMES = listOf("id", "issuedOn", "expires", "externalUrl", "user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Assertion {
            var id: String? = null
            var issuedOn: Any? = null
            var expires: Any? = null
            var externalUrl: String? = null
            var user: BadgeClassWithTopicQuery.User? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // issuedOn and expires have no typed adapter, so they keep whatever JSON value
                // arrives. Only expires may be null.
                1 -> issuedOn = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The URL scalar is converted by whatever adapter is registered in
                // customScalarAdapters for URL.type.
                3 -> externalUrl = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
                4 -> user = User.obj(false).fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return BadgeClassWithTopicQuery.Assertion(
              id = id!!,
              issuedOn = issuedOn!!,
              expires = expires,
              externalUrl = externalUrl!!,
              user = user!!
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Assertion) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("issuedOn")
            AnyAdapter.toJson(writer, customScalarAdapters, value.issuedOn)
            writer.name("expires")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
            writer.name("externalUrl")
            customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.externalUrl)
            writer.name("user")
            User.obj(false).toJson(writer, customScalarAdapters, value.user)
        }
    }

    /**
     * Adapter for the root badge object. Nested objects go through their own adapters wrapped with
     * obj(false), which reads them straight from the stream without buffering.
     */
    object BadgeClass : Adapter<BadgeClassWithTopicQuery.BadgeClass> {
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
            var type: List<String?>? = null
            var tags: List<String?>? = null
            var issuer: BadgeClassWithTopicQuery.Issuer? = null
            var criteria: BadgeClassWithTopicQuery.Criteria? = null
            var topic: BadgeClassWithTopicQuery.Topic? = null
            var assertions: List<BadgeClassWithTopicQuery.Assertion?>? = null
            // A repeated key overwrites the earlier value, and any non-matching selectName result ends
            // the loop.
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = Image.obj(false).fromJson(reader, customScalarAdapters)
                3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> type = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                5 -> tags = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                6 -> issuer = Issuer.obj(false).fromJson(reader, customScalarAdapters)
                7 -> criteria = Criteria.obj(false).fromJson(reader, customScalarAdapters)
                // topic is the only nullable field here, so it is the only one allowed to be absent or
                // null without failing below.
                8 -> topic = Topic.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // assertions is a list of Assertion objects. An empty array yields an empty list, not
                // null.
                9 -> assertions = Assertion.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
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
            Image.obj(false).toJson(writer, customScalarAdapters, value.image)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("type")
            NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.type)
            writer.name("tags")
            NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
            writer.name("issuer")
            Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
            writer.name("criteria")
            Criteria.obj(false).toJson(writer, customScalarAdapters, value.criteria)
            writer.name("topic")
            Topic.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
            writer.name("assertions")
            Assertion.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.assertions)
        }
    }

    object Criteria : Adapter<BadgeClassWithTopicQuery.Criteria> {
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

    /**
     * Top-level adapter for the query result. Its only field is badgeClass.
     */
    object Data : Adapter<BadgeClassWithTopicQuery.Data> {
        val RESPONSE_NAMES = listOf("badgeClass")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Data {
            var badgeClass: BadgeClassWithTopicQuery.BadgeClass? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets the response carry badgeClass as null, which yields a Data with no
                // badge rather than an error.
                0 -> badgeClass = BadgeClass.obj(false).nullable().fromJson(reader, customScalarAdapters)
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
            BadgeClass.obj(false).nullable().toJson(writer, customScalarAdapters, value.badgeClass)
        }
    }

    /**
     * Image exposes only its id, read and written as a plain string.
     */
    object Image : Adapter<BadgeClassWithTopicQuery.Image> {
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.Image {
            var id: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // id!! throws if the id key is absent, so a response without it fails the whole BadgeClass
            // read.
            return BadgeClassWithTopicQuery.Image(
              id = id!!
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.Image) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Issuer carries only its name as a plain string.
     */
    object Issuer : Adapter<BadgeClassWithTopicQuery.Issuer> {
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

    object Profile : Adapter<BadgeClassWithTopicQuery.Profile> {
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

    /**
     * Topic holds only an id string. Topic itself is nullable inside BadgeClass, but a Topic object
     * that is present must carry id.
     */
    object Topic : Adapter<BadgeClassWithTopicQuery.Topic> {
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

    /**
     * User wraps a single required Profile, read through the Profile adapter without buffering.
     */
    object User : Adapter<BadgeClassWithTopicQuery.User> {
        val RESPONSE_NAMES = listOf("profile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassWithTopicQuery.User {
            var profile: BadgeClassWithTopicQuery.Profile? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> profile = Profile.obj(false).fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // profile!! throws if the key is absent. Since Assertion requires user, the failure
            // propagates up through the BadgeClass read.
            return BadgeClassWithTopicQuery.User(
              profile = profile!!
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassWithTopicQuery.User) {
            writer.name("profile")
            Profile.obj(false).toJson(writer, customScalarAdapters, value.profile)
        }
    }
}
