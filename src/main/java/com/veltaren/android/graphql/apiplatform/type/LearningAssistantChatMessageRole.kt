package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningAssistantChatMessageRole(
  public val rawValue: String,
) {
  USER("USER"),
  ASSISTANT("ASSISTANT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningAssistantChatMessageRole", listOf("USER", "ASSISTANT"))

    public fun knownValues(): Array<LearningAssistantChatMessageRole> = arrayOf(USER, ASSISTANT)

    public fun safeValueOf(rawValue: String): LearningAssistantChatMessageRole = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
