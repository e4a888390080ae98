/*
 * Decodes and encodes the JSON response of ActiveBadgeClassesQuery. Data reads the
 * badgeClassesActive array and hands each element to BadgeClassesActive. BadgeClassesActive in
 * turn passes its image, issuer and topic objects to the Image, Issuer and Topic adapters. Each
 * fromJson collects fields into local nullable variables in whatever order they arrive and checks
 * the required ones at the end. Each toJson writes the fields back in a fixed order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.ActiveBadgeClassesQuery

internal object ActiveBadgeClassesQuery_ResponseAdapter {
  internal object BadgeClassesActive : Adapter<ActiveBadgeClassesQuery.BadgeClassesActive> {
    /**
     * selectName returns a position in this list, and the when branches below rely on that
     * position. For example, 2 means "image". Reordering the list without changing the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "issuer", "topic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActiveBadgeClassesQuery.BadgeClassesActive {
      var id: String? = null
      var name: String? = null
      var image: ActiveBadgeClassesQuery.Image? = null
      var issuer: ActiveBadgeClassesQuery.Issuer? = null
      var topic: ActiveBadgeClassesQuery.Topic? = null
      // The loop keeps reading until selectName returns something other than 0 to 4, so the JSON
      // keys can come in any order.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image =
              Image.obj(false).fromJson(reader, customScalarAdapters)
          3 -> issuer =
              Issuer.obj(false).fromJson(reader, customScalarAdapters)
          // Only topic goes through nullable(), so a JSON null here leaves topic null instead of
          // failing.
          4 -> topic =
              Topic.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw if id, name, image or issuer never appeared. A topic that never
      // appeared simply stays null.
      return ActiveBadgeClassesQuery.BadgeClassesActive(
        id = id!!,
        name = name!!,
        image = image!!,
        issuer = issuer!!,
        topic = topic
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveBadgeClassesQuery.BadgeClassesActive
    ) {
      // Writes the fields in the order of RESPONSE_NAMES. The surrounding braces come from the obj
      // wrapper that callers use.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj(false).toJson(writer, customScalarAdapters, value.image)
      writer.name("issuer")
      Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
      // A null topic is still written, as a JSON null, so the key is always present in the output.
      writer.name("topic")
      Topic.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.topic)
    }
  }

  internal object Data : Adapter<ActiveBadgeClassesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("badgeClassesActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActiveBadgeClassesQuery.Data {
      var badgeClassesActive: List<ActiveBadgeClassesQuery.BadgeClassesActive>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element as an object through
          // BadgeClassesActive. Neither the array nor its elements are wrapped in nullable().
          0 -> badgeClassesActive = BadgeClassesActive.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the response had no badgeClassesActive key.
      return ActiveBadgeClassesQuery.Data(
        badgeClassesActive = badgeClassesActive!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveBadgeClassesQuery.Data
    ) {
      writer.name("badgeClassesActive")
      BadgeClassesActive.obj(false).list().toJson(writer, customScalarAdapters, value.badgeClassesActive)
    }
  }

  /**
   * Reads only the id of the image object.
   */
  internal object Image : Adapter<ActiveBadgeClassesQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActiveBadgeClassesQuery.Image {
      var id: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveBadgeClassesQuery.Image(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveBadgeClassesQuery.Image
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Unlike Image and Topic, which read an id, this reads only the issuer's name.
   */
  internal object Issuer : Adapter<ActiveBadgeClassesQuery.Issuer> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActiveBadgeClassesQuery.Issuer {
      var name: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveBadgeClassesQuery.Issuer(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveBadgeClassesQuery.Issuer
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same shape as Image, with an id as the only field, but it produces a separate result type.
   */
  internal object Topic : Adapter<ActiveBadgeClassesQuery.Topic> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActiveBadgeClassesQuery.Topic {
      var id: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveBadgeClassesQuery.Topic(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveBadgeClassesQuery.Topic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
