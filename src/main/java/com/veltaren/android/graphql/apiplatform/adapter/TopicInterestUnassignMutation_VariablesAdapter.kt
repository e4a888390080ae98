/*
 * Writes the variables of TopicInterestUnassignMutation as JSON. The adapter works in one
 * direction only, because reading the mutation back from JSON is refused.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.TopicInterestUnassignMutation

object TopicInterestUnassignMutation_VariablesAdapter : Adapter<TopicInterestUnassignMutation> {
  /**
   * Never returns a value. Reading this mutation from JSON is rejected by throwing the error that
   * inputOnlyError builds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicInterestUnassignMutation = throw SharedHelpers.inputOnlyError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicInterestUnassignMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the topicIds name and a string array as its value. The caller must open and close
   * the enclosing object.
   */
  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicInterestUnassignMutation) {
    writer.name("topicIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.topicIds)
  }
}
