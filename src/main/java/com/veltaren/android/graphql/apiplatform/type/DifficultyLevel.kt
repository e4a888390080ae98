package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class DifficultyLevel(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DifficultyLevel", listOf())

    public fun knownValues(): Array<DifficultyLevel> = arrayOf()

    public fun safeValueOf(rawValue: String): DifficultyLevel = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
