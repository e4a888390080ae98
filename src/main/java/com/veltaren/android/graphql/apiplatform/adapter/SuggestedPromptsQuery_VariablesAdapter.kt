/*
 * Writes the variables of SuggestedPromptsQuery as JSON fields, and only in that direction:
 * fromJson fails at once through error, because variables are never parsed back. name and
 * pageSource are always written through their type adapters. page and size are written only when
 * their Optional is Present.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.veltaren.android.graphql.apiplatform.SuggestedPromptsQuery
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatName_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantSuggestedPromptPageSource_ResponseAdapter

public object SuggestedPromptsQuery_VariablesAdapter : Adapter<SuggestedPromptsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SuggestedPromptsQuery {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SuggestedPromptsQuery,
  ) {
    // These two keys are emitted on every call with no presence check, unlike page and size below.
    writer.name("name")
    LearningAssistantChatName_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("pageSource")
    LearningAssistantSuggestedPromptPageSource_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.pageSource)
    // Optional variables are only written when a value is present
    if (value.page is Optional.Present) {
      writer.name("page")
      // A Present(null) page goes out as an explicit JSON null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }

    if (value.size is Optional.Present) {
      writer.name("size")
      // A Present(null) size is sent as an explicit JSON null, which differs from leaving the key
      // out.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
  }
}
