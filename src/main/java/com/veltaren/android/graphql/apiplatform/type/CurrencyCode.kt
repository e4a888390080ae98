package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class CurrencyCode(
  public val rawValue: String,
) {
  USD("USD"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("CurrencyCode", listOf("USD"))

    public fun knownValues(): Array<CurrencyCode> = arrayOf(USD)

    public fun safeValueOf(rawValue: String): CurrencyCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
