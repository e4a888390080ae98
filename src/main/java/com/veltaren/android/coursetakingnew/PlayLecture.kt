package com.veltaren.android.coursetakingnew

/**
 * Plays the lecture held in [downloadLiveData].
 *
 * A lecture of another course than the loaded one is started through [startLecture].
 * Otherwise [userInitiated] is passed to the media manager's play-when-ready state.
 */
internal fun CourseTakingViewModel.playLecture(userInitiated: Boolean) {
    // Nothing plays until downloadLiveData holds a lecture.
    val lecture = downloadLiveData.value ?: return
    // userInitiated is ignored for a lecture from another course, because startLecture always gets
    // true.
    if (lecture.courseId != courseId) {
        startLecture(lecture, true)
    } else {
        lectureMediaManager.setPlayWhenReady(userInitiated)
    }
}
