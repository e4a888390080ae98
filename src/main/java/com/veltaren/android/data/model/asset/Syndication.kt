/*
 * Jackson-readable URL and integer time, defaulting to an empty string and zero.
 */
package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class Syndication(
    val url: String = "",
    val time: Int = 0
)
