package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningAssistantChatName(
  public val rawValue: String,
) {
  IN_COURSE_CHAT("IN_COURSE_CHAT"),
  DISCOVERY_CHAT("DISCOVERY_CHAT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningAssistantChatName", listOf("IN_COURSE_CHAT", "DISCOVERY_CHAT"))

    public fun knownValues(): Array<LearningAssistantChatName> = arrayOf(IN_COURSE_CHAT, DISCOVERY_CHAT)

    public fun safeValueOf(rawValue: String): LearningAssistantChatName = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
