/*
 * Converts LearningAssistantChatMessageRole to and from its JSON string. Both directions live in
 * the static JVM methods read and write. fromJson and toJson only forward to them, so Java and
 * Kotlin callers get identical behaviour.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatMessageRole

object LearningAssistantChatMessageRole_ResponseAdapter :
    Adapter<LearningAssistantChatMessageRole> {
  @JvmStatic
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatMessageRole {
    // If nextString yields null, the !! throws instead of mapping to an entry.
    val rawValue = reader.nextString()!!
    // Uses an exact rawValue match; a string that no entry carries gives UNKNOWN__, so an
    // unrecognised role from the server still parses.
    return LearningAssistantChatMessageRole.entries.find { it.rawValue == rawValue } ?: LearningAssistantChatMessageRole.UNKNOWN__
  }

  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatMessageRole
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatMessageRole = read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatMessageRole
  ) {
    write(writer, customScalarAdapters, value)
  }
}
