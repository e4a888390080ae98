/*
 * Reads the JSON response of TopicInterestUnassignMutation into its Kotlin data classes and writes
 * those classes back out as JSON. Data reads the top-level topicInterestUnassign object through
 * TopicInterestUnassign, which reads a topicInterests list and passes each element to
 * TopicInterest. Each fromJson loop uses selectName to assign values to local variables and builds
 * the result once the loop ends. Each toJson writes the same field names in a fixed order. The
 * braces of nested objects come from the obj wrappers rather than from these adapters.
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
import com.veltaren.android.graphql.apiplatform.TopicInterestUnassignMutation
import com.veltaren.android.graphql.apiplatform.type.URL

object TopicInterestUnassignMutation_ResponseAdapter {

  object Data : Adapter<TopicInterestUnassignMutation.Data> {
    val RESPONSE_NAMES = listOf("topicInterestUnassign")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicInterestUnassignMutation.Data {
      var topicInterestUnassign: TopicInterestUnassignMutation.TopicInterestUnassign? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave topicInterestUnassign null, so Data never
          // fails because of this field.
          0 -> topicInterestUnassign = TopicInterestUnassign.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicInterestUnassignMutation.Data(topicInterestUnassign)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicInterestUnassignMutation.Data) {
      writer.name("topicInterestUnassign")
      TopicInterestUnassign.obj(false).nullable().toJson(writer, customScalarAdapters, value.topicInterestUnassign)
    }
  }

  object TopicInterest : Adapter<TopicInterestUnassignMutation.TopicInterest> {
    val RESPONSE_NAMES = listOf("id", "name", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicInterestUnassignMutation.TopicInterest {
      var id: String? = null
      var name: String? = null
      var url: String? = null
      // Keys may arrive in any order. For {"url":"u","id":"1","name":"n"}, selectName yields 2, 0
      // and 1, then a value outside 0..2 ends the loop, giving TopicInterest("1", "n", "u").
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The URL scalar goes through whatever adapter customScalarAdapters registers for
          // URL.type, so it must map to String.
          2 -> url = URL.type.let { customScalarAdapters.responseAdapterFor<String>(it).fromJson(reader, customScalarAdapters) }
          else -> break
        }
      }
      // All three fields are required. If a key is missing, its variable stays null and the
      // matching !! throws NullPointerException.
      return TopicInterestUnassignMutation.TopicInterest(
        id = id!!,
        name = name!!,
        url = url!!
      )
    }

    /**
     * Fields are written as id, name and url whatever order they were read in. The enclosing
     * braces come from the obj wrapper in TopicInterestUnassign.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicInterestUnassignMutation.TopicInterest) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      URL.type.let { customScalarAdapters.responseAdapterFor<String>(it).toJson(writer, customScalarAdapters, value.url) }
    }
  }

  object TopicInterestUnassign : Adapter<TopicInterestUnassignMutation.TopicInterestUnassign> {
    val RESPONSE_NAMES = listOf("topicInterests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicInterestUnassignMutation.TopicInterestUnassign {
      var topicInterests: List<TopicInterestUnassignMutation.TopicInterest>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list as a whole may be null. Each element goes through obj(false) without
          // nullable, so a null entry inside the array is not accepted.
          0 -> topicInterests = TopicInterest.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicInterestUnassignMutation.TopicInterestUnassign(
        topicInterests = topicInterests
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicInterestUnassignMutation.TopicInterestUnassign) {
      writer.name("topicInterests")
      // Writes null for a null list. Otherwise it writes an array with one object per
      // TopicInterest.
      TopicInterest.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.topicInterests)
    }
  }
}
