package com.veltaren.android.videoshared.player

/**
 * One tick of playback progress, each value in whole seconds.
 */
data class ProgressChangeEvent(
    val position: Int,
    val bufferedPosition: Int,
    val duration: Int
) {
    /** The played position, as the progress bars read it. */
    val progress: Int get() = position
}
