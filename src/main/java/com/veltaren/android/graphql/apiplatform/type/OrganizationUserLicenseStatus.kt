package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class OrganizationUserLicenseStatus(
  public val rawValue: String,
) {
  ASSIGNED("ASSIGNED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("OrganizationUserLicenseStatus", listOf("ASSIGNED"))

    public fun knownValues(): Array<OrganizationUserLicenseStatus> = arrayOf(ASSIGNED)

    public fun safeValueOf(rawValue: String): OrganizationUserLicenseStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
