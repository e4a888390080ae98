/*
 * Jackson-mapped user setting whose created timestamp is turned into an Instant by a converter,
 * with helpers that test whether a named setting is switched on.
 */
package com.veltaren.android.user.core.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.util.DateStringToInstantConverter
import org.threeten.bp.Instant

@JsonIgnoreProperties
data class UserSetting(
        @JsonProperty("id") val id: Int = 0,
        @JsonProperty("setting") val setting: String?,
        @JsonProperty("value") val value: String?,
        @JsonProperty("created")
        @JsonDeserialize(converter = DateStringToInstantConverter::class) val created: Instant?
) {
    /**
     * Case-sensitive: only exact "true" or "on" count, so "True", "1" or null give false.
     */
    fun active(): Boolean = (value == "true" || value == "on")

    fun isSettingActive(settingName: String): Boolean {
        // A null setting never matches.
        return setting.equals(settingName, ignoreCase = false) && active()
    }
}
