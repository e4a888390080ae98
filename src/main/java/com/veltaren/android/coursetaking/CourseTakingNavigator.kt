package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId

/**
 * Navigation requests raised while taking a course: the host screen decides what each one opens.
 */
interface CourseTakingNavigator {
    fun onLectureSelected(lectureUniqueId: LectureUniqueId)

    fun onCourseTakingClose()

    fun onCourseTakingBack()

    fun onFullScreenChanged(isFullScreen: Boolean)

    fun onLectureProgress(percent: Long, lectureUniqueId: LectureUniqueId)

    fun onLectureSeek(seekTimeInMillis: Long)

    fun onNavigateToUrl(url: String?, title: String?)

    fun onLectureCompleted()

    fun onLectureNavigate(currentTimeMillis: Long, currentLectureUniqueId: LectureUniqueId)
}
