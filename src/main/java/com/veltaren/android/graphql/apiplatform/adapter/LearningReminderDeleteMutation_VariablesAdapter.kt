/*
 * Serializes the delete-reminder mutation's single string variable into request JSON. The adapter
 * is write-only and throws if asked to read.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderDeleteMutation

public object LearningReminderDeleteMutation_VariablesAdapter :
       Adapter<LearningReminderDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          LearningReminderDeleteMutation {
    // Reading is unsupported because these variables exist only as outgoing input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningReminderDeleteMutation
  ) {
    // The key must be written before its value; reversing these two calls would leave the value
    // without a name in the object.
    writer.name("learningReminderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.learningReminderId)
  }
}
