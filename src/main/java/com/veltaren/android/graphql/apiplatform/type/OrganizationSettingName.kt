package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class OrganizationSettingName(
  public val rawValue: String,
) {
  LEARNING_ASSISTANT_ENABLED("LEARNING_ASSISTANT_ENABLED"),
  LEARNING_REMINDERS_ENABLED("LEARNING_REMINDERS_ENABLED"),
  BADGES_ENABLED("BADGES_ENABLED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("OrganizationSettingName", listOf("LEARNING_ASSISTANT_ENABLED", "LEARNING_REMINDERS_ENABLED", "BADGES_ENABLED"))

    public fun knownValues(): Array<OrganizationSettingName> = arrayOf(LEARNING_ASSISTANT_ENABLED, LEARNING_REMINDERS_ENABLED, BADGES_ENABLED)

    public fun safeValueOf(rawValue: String): OrganizationSettingName = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
