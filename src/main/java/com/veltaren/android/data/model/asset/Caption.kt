/*
 * Caption record read by Jackson, whose locale comes either from "locale" through
 * CaptionLocaleDeserializer or from a plain "localeStr" string.
 */
package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonAutoDetect
data class Caption(
    val id: Long = -1L,
    val title: String? = null,
    val url: String? = null,
    @field:JsonDeserialize(using = CaptionLocaleDeserializer::class)
    var locale: String? = null
) {
    /**
     * Jackson calls this private setter for the "localeStr" key.
     */
    @JsonProperty("localeStr")
    private fun setLocaleStr(localeStr: String?) {
        locale = localeStr
    }
}
