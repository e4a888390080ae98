package com.veltaren.android.coursetakingnew

/**
 * Passes false to the media manager's play-when-ready state while it reports playing.
 */
internal fun CourseTakingViewModel.resumeLecture() {
    // When the media manager is not playing, the call does nothing.
    if (lectureMediaManager.isPlaying()) {
        lectureMediaManager.play(false)
    }
}
