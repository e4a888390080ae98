/*
 * Parses the learning paths by topic response into Data and ProLearningPathsByTopic models and
 * writes them back to JSON. Data expects a required array under proLearningPathsByTopic and
 * delegates each element to ProLearningPathsByTopic, which reads id, title, description, itemCount
 * and numberOfEnrollments field by field. Fields may arrive in any order, because each reader
 * loops on selectName until it reports no further match. Only then does it check which required
 * fields were seen.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.ProLearningPathsByTopicQuery

internal object ProLearningPathsByTopicQuery_ResponseAdapter {
  internal object Data : Adapter<ProLearningPathsByTopicQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "proLearningPathsByTopic"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProLearningPathsByTopicQuery.Data {
      // No nullable wrapper is applied, so the array itself is required: if the field never
      // appears, the !! below throws NullPointerException and no Data is produced.
      var proLearningPathsByTopic: List<ProLearningPathsByTopicQuery.ProLearningPathsByTopic>? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> proLearningPathsByTopic = ProLearningPathsByTopic.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProLearningPathsByTopicQuery.Data(
        proLearningPathsByTopic = proLearningPathsByTopic!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProLearningPathsByTopicQuery.Data
    ) {
      writer.name("proLearningPathsByTopic")
      ProLearningPathsByTopic.obj(false).list().toJson(writer, customScalarAdapters, value.proLearningPathsByTopic)
    }
  }

  internal object ProLearningPathsByTopic : Adapter<ProLearningPathsByTopicQuery.ProLearningPathsByTopic> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "description",
      "itemCount",
      "numberOfEnrollments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        ProLearningPathsByTopicQuery.ProLearningPathsByTopic {
      var id: String? = null
      var title: String? = null
      // description is the only optional field and is typed Any?, so NullableAnyAdapter keeps
      // whatever JSON value arrives, whether a string, number, map, list or null.
      var description: Any? = null
      var itemCount: Int? = null
      var numberOfEnrollments: Int? = null

      // Each pass reads one field, and a repeated field simply overwrites its earlier value. The
      // loop ends when selectName returns anything outside 0 to 4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> numberOfEnrollments = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title, itemCount and numberOfEnrollments must all have been seen. For example, an
      // entry carrying only id and title passes id!! and title!! but throws on itemCount!!.
      return ProLearningPathsByTopicQuery.ProLearningPathsByTopic(
        id = id!!,
        title = title!!,
        description = description,
        itemCount = itemCount!!,
        numberOfEnrollments = numberOfEnrollments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProLearningPathsByTopicQuery.ProLearningPathsByTopic
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
      writer.name("numberOfEnrollments")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEnrollments)
    }
  }
}
