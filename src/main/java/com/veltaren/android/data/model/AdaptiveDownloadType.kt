/*
 * Pairs each download format with an integer code and manifest extension; valueOf(Int) returns
 * null for unknown codes.
 */
package com.veltaren.android.data.model

enum class AdaptiveDownloadType(val value: Int, val extension: String) {
    HLS(0, "m3u8"),

    DASH(1, "mpd"),
    ;

    companion object {
        fun valueOf(value: Int) = values()
            .firstOrNull {
                it.value == value
            }
    }
}
