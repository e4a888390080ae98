/*
 * Maps MIME type strings to media formats; fromString ignores case, so "VIDEO/MP4" gives MP4, and
 * returns null for unknown types.
 */
package com.veltaren.android.data.model.asset

enum class ContentType(val value: String) {
    MP4("video/mp4"), HLS("application/x-mpegURL"), DASH("application/dash+xml"), AUDIO("audio/mp3");

    companion object {
        fun fromString(type: String): ContentType? {
            for (t in ContentType.values()) {
                if (t.value.equals(type, true)) {
                    return t
                }
            }

            return null
        }

    }
}
