/*
 * Writes a LearningReminderInput as fields of an already opened JSON object for a GraphQL request,
 * and fromJson throws, so the adapter only serializes. title, startDate, endDate, reminderMethod
 * and reminderMinutesBefore are always written, in that relative order. learningProduct,
 * durationInMinutes, calendarType and recurrencePattern appear only when their Optional is
 * Present, and Present(null) writes JSON null.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.veltaren.android.graphql.apiplatform.type.DateTime
import com.veltaren.android.graphql.apiplatform.type.LearningReminderInput

object LearningReminderInput_InputAdapter : Adapter<LearningReminderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningReminderInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningReminderInput
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    if (value.learningProduct is Optional.Present) {
      writer.name("learningProduct")
      // obj() wraps the nested adapter's fields in their own JSON object, nullable() allows JSON
      // null, and present() unwraps the Optional.
      LearningReminderLearningProductInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.learningProduct)
    }
    writer.name("startDate")
    // Both dates use whatever adapter customScalarAdapters has registered for the DateTime scalar,
    // so their JSON form comes from that registration.
    customScalarAdapters.responseAdapterFor<Any>(DateTime.type).toJson(writer,
        customScalarAdapters, value.startDate)
    writer.name("endDate")
    customScalarAdapters.responseAdapterFor<Any>(DateTime.type).toJson(writer,
        customScalarAdapters, value.endDate)
    if (value.durationInMinutes is Optional.Present) {
      writer.name("durationInMinutes")
      // NullableAnyAdapter writes the value by its runtime type, as a number, string, boolean,
      // list, map or null.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.durationInMinutes)
    }
    if (value.calendarType is Optional.Present) {
      writer.name("calendarType")
      LearningReminderCalendarType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.calendarType)
    }
    if (value.recurrencePattern is Optional.Present) {
      writer.name("recurrencePattern")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.recurrencePattern)
    }
    writer.name("reminderMethod")
    // This enum field is required, so it is always written through its rawValue with no Optional
    // check.
    LearningReminderNotificationMethod_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.reminderMethod)
    writer.name("reminderMinutesBefore")
    IntAdapter.toJson(writer, customScalarAdapters, value.reminderMinutesBefore)
  }
}
