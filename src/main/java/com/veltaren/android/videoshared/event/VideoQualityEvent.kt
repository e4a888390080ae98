package com.veltaren.android.videoshared.event

/**
 * A video quality as the tracked events name it.
 */
enum class VideoQualityEvent(val value: String) {
    VideoQuality144("144p"),
    VideoQuality360("360p"),
    VideoQuality480("480p"),
    VideoQuality720("720p"),
    VideoQuality1080("1080p"),
    Unknown("unknown"),
    Auto("auto")
}
