package com.veltaren.android.data.model

/**
 * How good the measured network bandwidth is for streaming video.
 */
enum class VideoConnectionQuality {
    UNKNOWN,
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT
}
