/*
 * Serializes the learning paths query's single variable, topicId, as one string name/value pair.
 * toJson forwards to writeVariables, and the enclosing JSON object must already be open on the
 * writer. Reading variables back through fromJson always throws.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.ProLearningPathsByTopicQuery

internal object ProLearningPathsByTopicQuery_VariablesAdapter : Adapter<ProLearningPathsByTopicQuery> {
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProLearningPathsByTopicQuery
  ) {
    // StringAdapter is not wrapped in a nullable adapter, so topicId is written as a plain JSON
    // string.
    writer.name("topicId")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicId)
  }

  // Variables are only ever written; reading them is not supported.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      ProLearningPathsByTopicQuery = throw SharedHelpers.inputOnlyError(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProLearningPathsByTopicQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }
}
