/*
 * Converts LearningAssistantSuggestedPromptPageSource to and from its rawValue string, with no
 * static helpers; both directions are the Adapter overrides themselves.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource

object LearningAssistantSuggestedPromptPageSource_ResponseAdapter :
    Adapter<LearningAssistantSuggestedPromptPageSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantSuggestedPromptPageSource {
    // nextString consumes the current string token; a null result makes the !! throw.
    val rawValue = reader.nextString()!!
    // The string-to-entry mapping, and what happens when nothing matches, is left to safeValueOf.
    return LearningAssistantSuggestedPromptPageSource.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantSuggestedPromptPageSource
  ) {
    writer.value(value.rawValue)
  }
}
