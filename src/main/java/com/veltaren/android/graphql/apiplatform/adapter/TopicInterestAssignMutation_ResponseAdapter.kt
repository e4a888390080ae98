/*
 * Converts the JSON result of the topic-interest assign mutation into
 * TopicInterestAssignMutation.Data and back. Data reads one optional object, TopicInterestAssign
 * reads an optional list of TopicInterest objects, and TopicInterest reads id, name and url. The
 * upper two levels accept null or a missing key. Each TopicInterest, however, needs all three
 * values and throws a NullPointerException from !! if one is absent. The url field goes through a
 * custom scalar adapter looked up at run time in customScalarAdapters.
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
import com.veltaren.android.graphql.apiplatform.TopicInterestAssignMutation
import com.veltaren.android.graphql.apiplatform.type.URL

public object TopicInterestAssignMutation_ResponseAdapter {
  public object Data : Adapter<TopicInterestAssignMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicInterestAssignMutation.Data {
      var _topicInterestAssign: TopicInterestAssignMutation.TopicInterestAssign?
      _topicInterestAssign = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null instead of passing it to the object
          // adapter. Since there is no !! below, both a null value and a missing key give
          // topicInterestAssign = null.
          0 -> _topicInterestAssign =
              TopicInterestAssign.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TopicInterestAssignMutation.Data(
        topicInterestAssign = _topicInterestAssign
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopicInterestAssignMutation.Data,
    ) {
      writer.name("topicInterestAssign")
      // When topicInterestAssign is null, nullable() writes a JSON null, so the key still appears
      // in the output.
      TopicInterestAssign.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.topicInterestAssign)
    }

    public val RESPONSE_NAMES: List<String> = listOf("topicInterestAssign")
  }

  public object TopicInterestAssign : Adapter<TopicInterestAssignMutation.TopicInterestAssign> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicInterestAssignMutation.TopicInterestAssign {
      var _topicInterests: List<TopicInterestAssignMutation.TopicInterest>?
      _topicInterests = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters compose inside-out: obj reads one object, list() applies it to each array
          // element, and nullable() lets the whole array be null. A null element is passed to the
          // object adapter rather than accepted.
          0 -> _topicInterests =
              TopicInterest.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TopicInterestAssignMutation.TopicInterestAssign(
        topicInterests = _topicInterests
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopicInterestAssignMutation.TopicInterestAssign,
    ) {
      writer.name("topicInterests")
      TopicInterest.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.topicInterests)
    }

    public val RESPONSE_NAMES: List<String> = listOf("topicInterests")
  }

  public object TopicInterest : Adapter<TopicInterestAssignMutation.TopicInterest> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicInterestAssignMutation.TopicInterest {
      var _id: String?
      var _name: String?
      var _url: String?
      _id = null
      _name = null
      _url = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // url is a custom scalar whose adapter is looked up in customScalarAdapters by
          // URL.type; toJson uses the same lookup, so both directions agree.
          2 -> _url = customScalarAdapters.responseAdapterFor<String>(URL.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each of the three values is required: {"id":"1","name":"Art"} with no url leaves _url
      // null, and the !! throws.
      return TopicInterestAssignMutation.TopicInterest(
        id = _id!!,
        name = _name!!,
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopicInterestAssignMutation.TopicInterest,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters,
          value.url)
    }

    /**
     * The index here is the when branch number: "id" 0, "name" 1, "url" 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "url")
  }
}
