/*
 * Holds one nullable url, read from the JSON key url.
 */
package com.veltaren.android.data.model.user

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class ApiUserUrl(
    @JsonProperty("url")
    val url: String?
)
