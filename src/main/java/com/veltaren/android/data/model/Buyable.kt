/*
 * Jackson value naming something to buy by id and type, with field auto-detection off and type
 * defaulting to "course".
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class Buyable (
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("type")
    val type: String = "course"
)
