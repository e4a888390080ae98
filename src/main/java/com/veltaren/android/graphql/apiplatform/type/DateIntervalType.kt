package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class DateIntervalType(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DateIntervalType", listOf())

    public fun knownValues(): Array<DateIntervalType> = arrayOf()

    public fun safeValueOf(rawValue: String): DateIntervalType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
