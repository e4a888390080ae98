/*
 * Writes the id and type of a LearningReminderLearningProductInput as two string fields, and
 * throws if asked to read one. LearningReminderInput_InputAdapter wraps it with obj(), so these
 * fields land inside a nested learningProduct object.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningReminderLearningProductInput

object LearningReminderLearningProductInput_InputAdapter :
    Adapter<LearningReminderLearningProductInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningReminderLearningProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningReminderLearningProductInput
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    // Here type is a plain string, unlike LearningProductInput, whose type goes through the
    // LearningProductType enum adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
