package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningReminderNotificationMethod(
  public val rawValue: String,
) {
  PUSH("PUSH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningReminderNotificationMethod", listOf("PUSH"))

    public fun knownValues(): Array<LearningReminderNotificationMethod> = arrayOf(PUSH)

    public fun safeValueOf(rawValue: String): LearningReminderNotificationMethod = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
