package com.veltaren.android.videoshared

/**
 * Tells where the player is in the current lecture, for timed overlays such as subtitles.
 */
interface CurrentPositionProvider {
    val currentPosition: Int
}
