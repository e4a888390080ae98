package com.veltaren.android.videoshared.player

/**
 * The streaming format of a playback; [value] is the name sent with analytics and logs.
 */
enum class StreamType(val value: String) {
    MP4("mp4"),
    HLS("hls"),
    DASH("dash");

    val label: String get() = value

    val eventParam: String get() = value
}
