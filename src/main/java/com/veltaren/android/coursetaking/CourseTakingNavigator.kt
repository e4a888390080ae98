package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId

/**
 * Navigation requests raised while taking a course: the host screen decides what each one opens.
 */
interface CourseTakingNavigator {
    fun onLectureSelected(lectureUniqueId: LectureUniqueId) {}

    fun onCourseTakingClose() {}

    fun onCourseTakingBack() {}

    fun onFullScreenChanged(isFullScreen: Boolean) {}

    fun onLectureProgress(percent: Long, lectureUniqueId: LectureUniqueId) {}

    fun onLectureSeek(seekTimeInMillis: Long) {}

    fun onNavigateToUrl(url: String?, title: String?) {}

    fun onLectureCompleted() {}

    fun onLectureNavigate(currentTimeMillis: Long, currentLectureUniqueId: LectureUniqueId) {}

    // Requests a course-taking screen answers; each host overrides those it shows.
    fun onLectureSelected(lectureId: Long) {}

    fun setExitWithSlideAnimation() {}

    fun openResources() {}

    fun openLectureResources(courseId: Long, lectureId: LectureUniqueId) {}

    fun showNotes() {}

    fun showNotesPanel(showCurrentLectureNotes: Boolean) {}

    fun openAboutLecture(lectureId: LectureUniqueId) {}

    fun openStudentLecture(courseId: Long, lectureId: LectureUniqueId) {}

    fun showCertificateImage(imgUrl: String?, contentDescription: String?) {}

    fun showCourseContent() {}

    fun isVideoPlaying(): Boolean

    fun showCourse(courseId: Long) {}

    fun showLecture(lectureId: LectureUniqueId) {}

    fun showCurriculum() {}

    fun setFullscreen(fullscreen: Boolean) {}

    fun showLectureNotes(courseId: Long, lectureId: LectureUniqueId) {}

    fun shareContent(title: String?, url: String?) {}

    fun showCertificate() {}

    fun showMoreOptions() {}

    fun showLectureDiscussions(courseId: Long, lectureId: LectureUniqueId) {}
}
