/*
 * A caption cue holding text shown from start to end.
 */
package com.veltaren.android.videoshared.subtitles

import kotlin.time.Duration

data class Caption(
    val start: Duration,
    val end: Duration,
    val content: String,
) {
    companion object
}
