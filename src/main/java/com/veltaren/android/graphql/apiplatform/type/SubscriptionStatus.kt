package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class SubscriptionStatus(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SubscriptionStatus", listOf())

    public fun knownValues(): Array<SubscriptionStatus> = arrayOf()

    public fun safeValueOf(rawValue: String): SubscriptionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
