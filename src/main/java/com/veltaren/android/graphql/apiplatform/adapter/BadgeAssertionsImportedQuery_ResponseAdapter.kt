/*
 * Converts the JSON response of a badge-assertions query into typed objects and back. Data is the
 * root. It reads an optional badgeAssertionsImported object that holds a page number and a list of
 * items, and each item nests a badge class (with image, issuer and optional topic) and a user.
 * Each nested field is passed to its child adapter wrapped with obj, adding nullable or list where
 * the field may be null or is an array. Every fromJson collects keys into null locals as they
 * arrive, then builds the model and throws if a required key is missing. Every toJson writes the
 * same keys in a fixed order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeAssertionsImportedQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object BadgeAssertionsImportedQuery_ResponseAdapter {
  public object Item : Adapter<BadgeAssertionsImportedQuery.Item> {
    /**
     * Positions in this list are the numbers selectName returns, so the order here must match the
     * when branches below; for example "badgeClass" sits at index 3 and lands in branch 3.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "issuedOn", "expires", "badgeClass",
        "user")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.Item {
      // Every field starts as null so that a key absent from the JSON can be detected when the
      // object is built.
      var id: String? = null
      var issuedOn: Any? = null
      var expires: Any? = null
      var badgeClass: BadgeAssertionsImportedQuery.BadgeClass? = null
      var user: BadgeAssertionsImportedQuery.User? = null
      // Keys are matched by name, so they may arrive in any order; if a key repeats, the later
      // value overwrites the earlier one.
      while(true) {
        // selectName gives the key's index in RESPONSE_NAMES; any other result falls to else and
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> issuedOn = AnyAdapter.fromJson(reader, customScalarAdapters)
          // expires goes through NullableAnyAdapter so a JSON null is accepted, while issuedOn
          // above uses AnyAdapter and is required.
          2 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj wraps the BadgeClass adapter so that it also consumes the braces of the nested
          // JSON object around the fields it reads.
          3 -> badgeClass = BadgeClass.obj(false).fromJson(reader, customScalarAdapters)
          4 -> user = User.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its required key never appeared; expires is
      // passed through unchecked and may stay null.
      return BadgeAssertionsImportedQuery.Item(
        id = id!!,
        issuedOn = issuedOn!!,
        expires = expires,
        badgeClass = badgeClass!!,
        user = user!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.Item
    ) {
      // Keys are written in RESPONSE_NAMES order; the braces of this object come from the obj
      // wrapper that calls this method, not from here.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("issuedOn")
      AnyAdapter.toJson(writer, customScalarAdapters, value.issuedOn)
      writer.name("expires")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
      writer.name("badgeClass")
      // Nested values reuse the same obj-wrapped adapters as fromJson, so reading and writing stay
      // symmetric.
      BadgeClass.obj(false).toJson(writer, customScalarAdapters, value.badgeClass)
      writer.name("user")
      User.obj(false).toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object BadgeClass : Adapter<BadgeAssertionsImportedQuery.BadgeClass> {
    /**
     * topic at index 4 is the only field of a badge class that is allowed to be missing or null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "issuer", "topic")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.BadgeClass {
      var id: String? = null
      var name: String? = null
      var image: BadgeAssertionsImportedQuery.Image? = null
      var issuer: BadgeAssertionsImportedQuery.Issuer? = null
      var topic: BadgeAssertionsImportedQuery.Topic? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image.obj(false).fromJson(reader, customScalarAdapters)
          3 -> issuer = Issuer.obj(false).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null for topic into a null value instead of handing it to
          // Topic.fromJson.
          4 -> topic = Topic.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name, image and issuer must all have been read, or the matching !! throws; topic may
      // be null.
      return BadgeAssertionsImportedQuery.BadgeClass(
        id = id!!,
        name = name!!,
        image = image!!,
        issuer = issuer!!,
        topic = topic
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.BadgeClass
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj(false).toJson(writer, customScalarAdapters, value.image)
      writer.name("issuer")
      Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
      writer.name("topic")
      // Writes a JSON null when value.topic is null, which mirrors the read path.
      Topic.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
    }
  }

  /**
   * Holds a single required string; a missing "name" makes the build below throw.
   */
  public object Issuer : Adapter<BadgeAssertionsImportedQuery.Issuer> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.Issuer {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BadgeAssertionsImportedQuery.Issuer(
        name = name!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.Issuer
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Image, Topic and User each read and write only a required id string, in the same way as
   * Issuer.
   */
  public object Image : Adapter<BadgeAssertionsImportedQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.Image {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BadgeAssertionsImportedQuery.Image(
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.Image
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Topic : Adapter<BadgeAssertionsImportedQuery.Topic> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.Topic {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BadgeAssertionsImportedQuery.Topic(
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.Topic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object User : Adapter<BadgeAssertionsImportedQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.User {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BadgeAssertionsImportedQuery.User(
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.User
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object BadgeAssertionsImported : Adapter<BadgeAssertionsImportedQuery.BadgeAssertionsImported> {
    /**
     * page is index 0 and items is index 1; both are required.
     */
    private val RESPONSE_NAMES: List<String> = listOf("page", "items")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.BadgeAssertionsImported {
      var page: Int? = null
      var items: List<BadgeAssertionsImportedQuery.Item>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read as an Int; if page is missing, the build below throws.
          0 -> page = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the obj-wrapped Item adapter to each element, so
          // every element needs all of its required keys. An empty array gives an empty list,
          // which passes the !! check.
          1 -> items = Item.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BadgeAssertionsImportedQuery.BadgeAssertionsImported(
        page = page!!,
        items = items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.BadgeAssertionsImported
    ) {
      writer.name("page")
      IntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("items")
      Item.obj(false).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Root of the response, and the only adapter here in which a missing field does not throw.
   */
  public object Data : Adapter<BadgeAssertionsImportedQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("badgeAssertionsImported")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): BadgeAssertionsImportedQuery.Data {
      var badgeAssertionsImported: BadgeAssertionsImportedQuery.BadgeAssertionsImported? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Through the nullable wrapper, a JSON null leaves badgeAssertionsImported as null; if
          // the key is absent, the field also stays null. In both cases Data is still built.
          0 -> badgeAssertionsImported = BadgeAssertionsImported.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BadgeAssertionsImportedQuery.Data(
        badgeAssertionsImported = badgeAssertionsImported
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BadgeAssertionsImportedQuery.Data
    ) {
      writer.name("badgeAssertionsImported")
      // Writes null for an absent result, so a response read with "badgeAssertionsImported": null
      // is written back the same way.
      BadgeAssertionsImported.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.badgeAssertionsImported)
    }
  }
}
