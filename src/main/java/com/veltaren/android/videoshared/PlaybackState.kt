package com.veltaren.android.videoshared

/**
 * The state of the lecture player as the screens see it.
 */
enum class PlaybackState {
    NONE,
    PENDING,
    BUFFERING,
    PLAYING,
    PAUSED,
    PAUSED_USER,
    COMPLETED,
    ENDED,
    STOPPED
}
