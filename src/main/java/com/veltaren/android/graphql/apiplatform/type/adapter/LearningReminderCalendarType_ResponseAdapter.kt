/*
 * Converts LearningReminderCalendarType to and from a JSON string, and
 * LearningReminderInput_InputAdapter writes its optional calendarType field through this adapter
 * wrapped in nullable() and present().
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType

object LearningReminderCalendarType_ResponseAdapter : Adapter<LearningReminderCalendarType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningReminderCalendarType {
    // A null from nextString fails the !! assertion rather than yielding a constant.
    val rawValue = reader.nextString()!!
    return LearningReminderCalendarType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningReminderCalendarType
  ) {
    // Emits the constant's rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
