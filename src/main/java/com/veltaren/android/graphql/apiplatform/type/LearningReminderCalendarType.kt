package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningReminderCalendarType(
  public val rawValue: String,
) {
  GOOGLE("GOOGLE"),
  APPLE("APPLE"),
  OTHER("OTHER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningReminderCalendarType", listOf("GOOGLE", "APPLE", "OTHER"))

    public fun knownValues(): Array<LearningReminderCalendarType> = arrayOf(GOOGLE, APPLE, OTHER)

    public fun safeValueOf(rawValue: String): LearningReminderCalendarType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
