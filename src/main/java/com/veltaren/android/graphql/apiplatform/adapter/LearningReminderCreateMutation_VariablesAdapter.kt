/*
 * Serializes the create-reminder mutation's variables into request JSON as a single field, whose
 * object body comes from the reminder input adapter. Reading is rejected because these variables
 * only travel outward.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderInput_InputAdapter

public object LearningReminderCreateMutation_VariablesAdapter :
        Adapter<LearningReminderCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          LearningReminderCreateMutation {
    // Variables are only ever written, never parsed, so any attempt to read them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningReminderCreateMutation
  ) {
    writer.name("learningReminder")
    // obj(false) wraps the input adapter so its fields are written inside a JSON object under the
    // name just emitted, without buffering.
    LearningReminderInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.learningReminder)
  }
}
