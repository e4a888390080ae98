package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningAssistantSuggestedPromptPageSource(
  public val rawValue: String,
) {
  COURSE_TAKING_PAGE("COURSE_TAKING_PAGE"),
  LOGGED_IN_HOME_PAGE("LOGGED_IN_HOME_PAGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningAssistantSuggestedPromptPageSource", listOf("COURSE_TAKING_PAGE", "LOGGED_IN_HOME_PAGE"))

    public fun knownValues(): Array<LearningAssistantSuggestedPromptPageSource> = arrayOf(COURSE_TAKING_PAGE, LOGGED_IN_HOME_PAGE)

    public fun safeValueOf(rawValue: String): LearningAssistantSuggestedPromptPageSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
