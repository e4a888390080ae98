/*
 * Jackson-readable label and URL, neither of which has a default.
 */
package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class VideoData(
    val label: String,
    val url: String
)
