package com.veltaren.android.videoshared.player

/**
 * What the player renders: video into a view, audio only, or nothing.
 */
enum class PlayerMode {
    NONE,
    AUDIO,
    VIDEO
}
