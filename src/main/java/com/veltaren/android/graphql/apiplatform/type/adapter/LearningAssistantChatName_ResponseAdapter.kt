/*
 * Reads and writes LearningAssistantChatName as a JSON string. write is a static JVM helper that
 * toJson forwards to, while fromJson reads the string and hands it to the enum's safeValueOf.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName

object LearningAssistantChatName_ResponseAdapter : Adapter<LearningAssistantChatName> {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatName
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatName {
    // nextString consumes the current string token; a null result makes the !! throw.
    val rawValue = reader.nextString()!!
    // The choice of entry, including for an unrecognised string, belongs to safeValueOf.
    return LearningAssistantChatName.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatName
  ) {
    write(writer, customScalarAdapters, value)
  }
}
