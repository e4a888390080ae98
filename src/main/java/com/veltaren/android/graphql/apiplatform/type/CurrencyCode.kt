package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class CurrencyCode(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("CurrencyCode", listOf())

    public fun knownValues(): Array<CurrencyCode> = arrayOf()

    public fun safeValueOf(rawValue: String): CurrencyCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
