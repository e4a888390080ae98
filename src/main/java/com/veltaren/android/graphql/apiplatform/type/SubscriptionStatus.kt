package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class SubscriptionStatus(
  public val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SubscriptionStatus", listOf("ACTIVE"))

    public fun knownValues(): Array<SubscriptionStatus> = arrayOf(ACTIVE)

    public fun safeValueOf(rawValue: String): SubscriptionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
