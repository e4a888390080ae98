/*
 * Serializes the mutation's variables into the JSON sent with the request: the reminder id as a
 * string and the reminder fields through the input adapter. Reading variables back is not
 * supported, because fromJson always throws an IllegalStateException via error().
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningReminderUpdateMutation
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderInput_InputAdapter

object LearningReminderUpdateMutation_VariablesAdapter : Adapter<LearningReminderUpdateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningReminderUpdateMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LearningReminderUpdateMutation,
  ) {
    // Names are written in a fixed order. Opening and closing the variables object is left to the
    // caller.
    writer.name("learningReminderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.learningReminderId)
    writer.name("learningReminder")
    LearningReminderInput_InputAdapter.obj(
        false).toJson(writer, customScalarAdapters, value.learningReminder)
  }
}
