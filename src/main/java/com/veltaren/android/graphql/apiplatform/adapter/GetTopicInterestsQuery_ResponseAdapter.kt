/*
 * Converts the topic-interests query response between JSON and model classes. Data reads the
 * topicInterests array and passes each element to TopicInterest through obj() and list().
 * TopicInterest reads id and name as plain strings and reads url through the custom scalar adapter
 * registered for URL.type. The same CustomScalarAdapters instance is passed down to every level,
 * so the URL mapping in use depends on what the caller supplies.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.GetTopicInterestsQuery
import com.veltaren.android.graphql.apiplatform.type.URL

object GetTopicInterestsQuery_ResponseAdapter {
  object Data : Adapter<GetTopicInterestsQuery.Data> {
    /**
     * With a single name, selectName can only yield 0 for a match, and any other result ends the
     * loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("topicInterests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTopicInterestsQuery.Data {
      var topicInterests: List<GetTopicInterestsQuery.TopicInterest>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> topicInterests = TopicInterest.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException through !! when topicInterests is absent from the response.
      return GetTopicInterestsQuery.Data(
        topicInterests = topicInterests!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: GetTopicInterestsQuery.Data
    ) {
      writer.name("topicInterests")
      TopicInterest.obj(false).list().toJson(writer, customScalarAdapters, _value.topicInterests)
    }
  }

  object TopicInterest : Adapter<GetTopicInterestsQuery.TopicInterest> {
    /**
     * Indices 0, 1 and 2 must match the when branches below. Reordering this list without also
     * changing the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTopicInterestsQuery.TopicInterest {
      var id: String? = null
      var name: String? = null
      var url: String? = null

      // Example: {"name":"n","id":"i","url":"u"} yields indices 1, 0 and 2, so key order does not
      // matter. A repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // url is a URL custom scalar. Reading and writing both use whatever adapter
          // customScalarAdapters holds for URL.type, so changing that registration changes both
          // directions.
          2 -> url = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, and a missing key makes the matching !! throw.
      return GetTopicInterestsQuery.TopicInterest(
        id = id!!,
        name = name!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: GetTopicInterestsQuery.TopicInterest
    ) {
      // Writes id, name and url in that fixed order.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, _value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, _value.name)
      writer.name("url")
      customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, _value.url)
    }
  }
}
