/*
 * Wraps one user id that Jackson maps from the JSON key user_id.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class UserInfo(
    @JsonProperty("user_id")
    val userId: Long
)
