package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class SubscriptionPlanProductType(
  public val rawValue: String,
) {
  CONSUMERSUBSCRIPTION("CONSUMERSUBSCRIPTION"),
  ENTERPRISE("ENTERPRISE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SubscriptionPlanProductType", listOf("CONSUMERSUBSCRIPTION", "ENTERPRISE"))

    public fun knownValues(): Array<SubscriptionPlanProductType> = arrayOf(CONSUMERSUBSCRIPTION, ENTERPRISE)

    public fun safeValueOf(rawValue: String): SubscriptionPlanProductType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
