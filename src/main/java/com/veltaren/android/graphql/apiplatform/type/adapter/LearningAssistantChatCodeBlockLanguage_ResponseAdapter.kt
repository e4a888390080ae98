/*
 * Maps LearningAssistantChatCodeBlockLanguage to and from JSON strings. read holds the parsing, is
 * exposed as a static JVM method, and is what fromJson delegates to. Writing has no separate
 * helper and emits rawValue directly from toJson.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatCodeBlockLanguage

object LearningAssistantChatCodeBlockLanguage_ResponseAdapter :
    Adapter<LearningAssistantChatCodeBlockLanguage> {
  @JvmStatic
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatCodeBlockLanguage {
    // nextString consumes the current string token; a null result makes the !! throw.
    val rawValue = reader.nextString()!!
    // Scans every entry and compares rawValue exactly; for example, a language string the enum
    // lacks returns UNKNOWN__ rather than throwing.
    return LearningAssistantChatCodeBlockLanguage.entries.find { it.rawValue == rawValue } ?: LearningAssistantChatCodeBlockLanguage.UNKNOWN__
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatCodeBlockLanguage = read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatCodeBlockLanguage
  ) {
    writer.value(value.rawValue)
  }
}
