/*
 * Implements CourseTakingNavigator with empty callbacks, ignoring lecture selection, close, back,
 * full-screen, progress, seek, URL, completion and navigation notifications.
 */
package com.veltaren.android.activity

import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.data.model.lecture.LectureUniqueId

class NoopCourseTakingNavigator : CourseTakingNavigator {
    override fun onLectureSelected(lectureUniqueId: LectureUniqueId) {

    }

    override fun onCourseTakingClose() {

    }

    override fun onCourseTakingBack() {

    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {

    }

    override fun onLectureProgress(percent: Long, lectureUniqueId: LectureUniqueId) {

    }

    override fun onLectureSeek(seekTimeInMillis: Long) {
    }

    override fun onNavigateToUrl(url: String?, title: String?) {
    }

    override fun onLectureCompleted() {
    }

    override fun onLectureNavigate(currentTimeMillis: Long, currentLectureUniqueId: LectureUniqueId) {
    }

    /**
     * This is the only member that returns a value, and it always reports that no video is
     * playing.
     */
    override fun isVideoPlaying(): Boolean = false

}
