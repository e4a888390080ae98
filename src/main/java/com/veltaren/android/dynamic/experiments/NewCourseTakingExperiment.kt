package com.veltaren.android.dynamic.experiments

/**
 * Whether course taking opens in the new (refactored player) screen. Follows the
 * "video_player_refactor" assignment.
 */
object NewCourseTakingExperiment {
    @JvmStatic
    fun isEnabled(): Boolean = Experiments.currentAndroidSet().useExperimentalVideoPlayer
}
