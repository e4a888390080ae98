/*
 * Jackson-bound record of a source's title, type, integer id and context override, each with an
 * empty or zero default.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SourceObject(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("type")
    val type: String = "",
    @JsonProperty("id")
    val id: Int = 0,
    @JsonProperty("context_override")
    val contextOverride: String = ""
)
