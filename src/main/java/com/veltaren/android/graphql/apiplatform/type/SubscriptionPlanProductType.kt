package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class SubscriptionPlanProductType(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SubscriptionPlanProductType", listOf())

    public fun knownValues(): Array<SubscriptionPlanProductType> = arrayOf()

    public fun safeValueOf(rawValue: String): SubscriptionPlanProductType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
