/*
 * Converts LearningReminderNotificationMethod to and from a JSON string, and
 * LearningReminderInput_InputAdapter writes its required reminderMethod field with toJson
 * directly.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod

object LearningReminderNotificationMethod_ResponseAdapter :
    Adapter<LearningReminderNotificationMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningReminderNotificationMethod {
    // The !! turns a null from nextString into an exception, and any non-null string goes to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return LearningReminderNotificationMethod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningReminderNotificationMethod
  ) {
    // Writes rawValue, the string form that fromJson reads.
    writer.value(value.rawValue)
  }
}
