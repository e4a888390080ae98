/*
 * Writes the variables of TopicInterestAssignMutation: a single "topicIds" key holding a JSON
 * array of strings. fromJson always fails through error, since variables are only serialized.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.veltaren.android.graphql.apiplatform.TopicInterestAssignMutation

public object TopicInterestAssignMutation_VariablesAdapter : Adapter<TopicInterestAssignMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicInterestAssignMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicInterestAssignMutation,
  ) {
    writer.name("topicIds")
    // StringAdapter.list() writes each id as a string element in list order; an empty list becomes
    // [].
    StringAdapter.list().toJson(writer,
        customScalarAdapters, value.topicIds)
  }
}
