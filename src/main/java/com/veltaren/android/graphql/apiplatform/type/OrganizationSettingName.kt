package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.EnumType
import kotlin.Array
import kotlin.String

public enum class OrganizationSettingName(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("OrganizationSettingName", listOf())

    public fun knownValues(): Array<OrganizationSettingName> = arrayOf()

    public fun safeValueOf(rawValue: String): OrganizationSettingName = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
