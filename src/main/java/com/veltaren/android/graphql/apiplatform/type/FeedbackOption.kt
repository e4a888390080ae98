package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class FeedbackOption(
  public val rawValue: String,
) {
  POSITIVE("POSITIVE"),
  NEGATIVE("NEGATIVE"),
  UNSELECTED("UNSELECTED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FeedbackOption", listOf("POSITIVE", "NEGATIVE", "UNSELECTED"))

    public fun knownValues(): Array<FeedbackOption> = arrayOf(POSITIVE, NEGATIVE, UNSELECTED)

    public fun safeValueOf(rawValue: String): FeedbackOption = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
