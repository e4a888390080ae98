package com.veltaren.android.coursetakingnew

/**
 * Passes false to the media manager's play-when-ready state while it reports not playing.
 */
internal fun CourseTakingViewModel.resumeLecture() {
    // When the media manager is already playing, the call does nothing.
    if (!lectureMediaManager.isPlaying()) {
        lectureMediaManager.play(false)
    }
}
