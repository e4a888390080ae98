package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class FeedbackTargetType(
  public val rawValue: String,
) {
  LEARNING_ASSISTANT_CHAT_MESSAGE("LEARNING_ASSISTANT_CHAT_MESSAGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FeedbackTargetType", listOf("LEARNING_ASSISTANT_CHAT_MESSAGE"))

    public fun knownValues(): Array<FeedbackTargetType> = arrayOf(LEARNING_ASSISTANT_CHAT_MESSAGE)

    public fun safeValueOf(rawValue: String): FeedbackTargetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
