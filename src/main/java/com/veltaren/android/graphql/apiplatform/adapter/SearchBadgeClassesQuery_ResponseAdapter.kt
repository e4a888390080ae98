/*
 * Converts the JSON response of the badge class search into SearchBadgeClassesQuery model objects
 * and back again. Data reads the top-level badgeClassSearch object, BadgeClassSearch reads the
 * items list through Item, and Item passes image, issuer and topic to their own adapters. Each
 * fromJson loops on selectName against its own field-name list, storing each matched value in a
 * local and breaking out once selectName returns anything other than a listed index. It then
 * builds the model, using !! on required fields. Each toJson writes its fields in the same order
 * as its name list.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.SearchBadgeClassesQuery

object SearchBadgeClassesQuery_ResponseAdapter {

  object Data : Adapter<SearchBadgeClassesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery.Data {
      var badgeClassSearch: SearchBadgeClassesQuery.BadgeClassSearch? = null
      while (true) {
        when (reader.selectName(dataFieldNames)) {
          // The nullable wrapper lets a JSON null here become a null badgeClassSearch instead of
          // failing.
          0 -> badgeClassSearch = BadgeClassSearch.obj(false).nullable().fromJson(reader, customScalarAdapters) as SearchBadgeClassesQuery.BadgeClassSearch?
          else -> break
        }
      }
      // If the key never appears, badgeClassSearch stays null, so Data is built with null just as
      // it would be for an explicit JSON null.
      return SearchBadgeClassesQuery.Data(badgeClassSearch)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery.Data) {
      writer.name("badgeClassSearch")
      BadgeClassSearch.obj(false).nullable().toJson(writer, customScalarAdapters, value.badgeClassSearch)
    }

    /**
     * A field's position in this list is the index selectName returns, so the order must match the
     * when branches: "badgeClassSearch" is at 0.
     */
    val dataFieldNames = listOf("badgeClassSearch")
  }

  object BadgeClassSearch : Adapter<SearchBadgeClassesQuery.BadgeClassSearch> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery.BadgeClassSearch {
      var items: List<SearchBadgeClassesQuery.Item>? = null
      var page: Int? = null
      var pageCount: Int? = null
      while (true) {
        when (reader.selectName(badgeClassSearchFieldNames)) {
          // items is a non-null list of non-null Item objects, so a null element inside the array
          // is not accepted.
          0 -> items = Item.obj(false).list().fromJson(reader, customScalarAdapters) as List<SearchBadgeClassesQuery.Item>
          1 -> page = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
          2 -> pageCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
          else -> break
        }
      }
      // A missing items, page or pageCount key leaves its local null, and the !! then throws
      // NullPointerException.
      return SearchBadgeClassesQuery.BadgeClassSearch(
        items = items!!,
        page = page!!,
        pageCount = pageCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery.BadgeClassSearch) {
      writer.name("items")
      Item.obj(false).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("page")
      IntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("pageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
    }

    /**
     * Indices follow list order: "items" is 0, "page" is 1 and "pageCount" is 2, matching the when
     * branches above.
     */
    val badgeClassSearchFieldNames = listOf("items", "page", "pageCount")
  }

  object Item : Adapter<SearchBadgeClassesQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery.Item {
      var id: String? = null
      var name: String? = null
      var image: SearchBadgeClassesQuery.Image? = null
      var issuer: SearchBadgeClassesQuery.Issuer? = null
      var topic: SearchBadgeClassesQuery.Topic? = null
      while (true) {
        when (reader.selectName(itemFieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          2 -> image = Image.obj(false).fromJson(reader, customScalarAdapters) as SearchBadgeClassesQuery.Image?
          3 -> issuer = Issuer.obj(false).fromJson(reader, customScalarAdapters) as SearchBadgeClassesQuery.Issuer?
          4 -> topic = Topic.obj(false).nullable().fromJson(reader, customScalarAdapters) as SearchBadgeClassesQuery.Topic?
          else -> break
        }
      }
      // topic is passed without !!, so a missing or null topic yields null. A missing id, name,
      // image or issuer throws NullPointerException instead.
      return SearchBadgeClassesQuery.Item(
        id = id!!,
        name = name!!,
        image = image!!,
        issuer = issuer!!,
        topic = topic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      Image.obj(false).toJson(writer, customScalarAdapters, value.image)
      writer.name("issuer")
      Issuer.obj(false).toJson(writer, customScalarAdapters, value.issuer)
      writer.name("topic")
      // A null topic is written as an explicit JSON null rather than being left out.
      Topic.obj(false).nullable().toJson(writer, customScalarAdapters, value.topic)
    }

    /**
     * The order must match the when branches in fromJson: "id" is 0 and "topic" is 4.
     */
    val itemFieldNames = listOf("id", "name", "image", "issuer", "topic")
  }

  /**
   * Reads and writes only the id field. A JSON object without id throws NullPointerException when
   * the model is built.
   */
  object Image : Adapter<SearchBadgeClassesQuery.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery.Image {
      var id: String? = null
      while (true) {
        when (reader.selectName(imageFieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }
      return SearchBadgeClassesQuery.Image(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery.Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val imageFieldNames = listOf("id")
  }

  /**
   * Has the same single-id shape as Image, but is reached only through Item's nullable topic
   * field.
   */
  object Topic : Adapter<SearchBadgeClassesQuery.Topic> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery.Topic {
      var id: String? = null
      while (true) {
        when (reader.selectName(topicFieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }
      return SearchBadgeClassesQuery.Topic(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery.Topic) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val topicFieldNames = listOf("id")
  }

  /**
   * Both id and name are required. If either key is missing, the !! in fromJson throws
   * NullPointerException.
   */
  object Issuer : Adapter<SearchBadgeClassesQuery.Issuer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery.Issuer {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(issuerFieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }
      return SearchBadgeClassesQuery.Issuer(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery.Issuer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val issuerFieldNames = listOf("id", "name")
  }
}
