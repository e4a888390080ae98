/*
 * Playback snapshot with every position and the duration in whole seconds; the defaults describe a
 * stopped player at zero.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.video

import com.veltaren.android.videoshared.PlaybackState

data class PlayerState(
    val state: PlaybackState = PlaybackState.STOPPED,
    val currentPositionSeconds: Int = 0,
    val bufferedPositionSeconds: Int = 0,
    val durationSeconds: Int = 0,
    val shouldShowCast: Boolean = false,
)
