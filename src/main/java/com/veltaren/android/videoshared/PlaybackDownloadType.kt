package com.veltaren.android.videoshared

/**
 * How a downloaded lecture is played back: a single MP4 file or an adaptive HLS or DASH download.
 */
enum class PlaybackDownloadType {
    MP4,
    HLS,
    DASH
}
