package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class FeedbackOption(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FeedbackOption", listOf())

    public fun knownValues(): Array<FeedbackOption> = arrayOf()

    public fun safeValueOf(rawValue: String): FeedbackOption = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
