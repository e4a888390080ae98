/*
 * Converts the badge-class-issuers query response between JSON and the generated model classes.
 * Data reads the top-level badgeClassIssuers array and passes each element to BadgeClassIssuer
 * through the obj() and list() wrappers. toJson follows the same path in reverse. Neither adapter
 * opens or closes the JSON object it reads or writes, so every call must happen inside an object
 * that the wrapper or the caller has already begun.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.GetBadgeClassIssuersQuery

object GetBadgeClassIssuersQuery_ResponseAdapter {
  object Data : Adapter<GetBadgeClassIssuersQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so index 0 has to stay in
     * step with the 0 branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("badgeClassIssuers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBadgeClassIssuersQuery.Data {
      var badgeClassIssuers: List<GetBadgeClassIssuersQuery.BadgeClassIssuer>? = null

      // The loop stops on any result other than 0. The order of keys in the JSON does not matter,
      // and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> badgeClassIssuers = BadgeClassIssuer.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing badgeClassIssuers key leaves the variable null, so !! throws
      // NullPointerException here. An empty array gives an empty list.
      return GetBadgeClassIssuersQuery.Data(
        badgeClassIssuers = badgeClassIssuers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: GetBadgeClassIssuersQuery.Data
    ) {
      writer.name("badgeClassIssuers")
      BadgeClassIssuer.obj(false).list().toJson(writer, customScalarAdapters, _value.badgeClassIssuers)
    }
  }

  object BadgeClassIssuer : Adapter<GetBadgeClassIssuersQuery.BadgeClassIssuer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBadgeClassIssuersQuery.BadgeClassIssuer {
      var id: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"id":"i1","name":"n1"} makes selectName return 0, then 1, then end the loop,
          // which gives BadgeClassIssuer(id = "i1", name = "n1").
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either key is absent the matching !! throws.
      return GetBadgeClassIssuersQuery.BadgeClassIssuer(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: GetBadgeClassIssuersQuery.BadgeClassIssuer
    ) {
      // Fields are always written id then name, whatever order they were read in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, _value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, _value.name)
    }
  }
}
