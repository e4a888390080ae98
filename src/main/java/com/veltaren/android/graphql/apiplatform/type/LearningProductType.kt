package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class LearningProductType(
  public val rawValue: String,
) {
  COURSE("COURSE"),
  LEARNING_PATH("LEARNING_PATH"),
  ASSESSMENT("ASSESSMENT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("LearningProductType", listOf("COURSE", "LEARNING_PATH", "ASSESSMENT"))

    public fun knownValues(): Array<LearningProductType> = arrayOf(COURSE, LEARNING_PATH, ASSESSMENT)

    public fun safeValueOf(rawValue: String): LearningProductType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
