package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class OrganizationUserLicenseType(
  public val rawValue: String,
) {
  ENTERPRISE("ENTERPRISE"),
  AI_ASSISTANT("AI_ASSISTANT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("OrganizationUserLicenseType", listOf("ENTERPRISE", "AI_ASSISTANT"))

    public fun knownValues(): Array<OrganizationUserLicenseType> = arrayOf(ENTERPRISE, AI_ASSISTANT)

    public fun safeValueOf(rawValue: String): OrganizationUserLicenseType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
