package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningAssistantChatCodeBlockLanguage(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningAssistantChatCodeBlockLanguage", listOf())

    public fun knownValues(): Array<LearningAssistantChatCodeBlockLanguage> = arrayOf()

    public fun safeValueOf(rawValue: String): LearningAssistantChatCodeBlockLanguage = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
