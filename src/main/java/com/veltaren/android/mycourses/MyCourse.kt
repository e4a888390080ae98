package com.veltaren.android.mycourses

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.CourseDownloadInfo

/**
 * A course on My Courses with its download state (null when none is stored) and the number of its
 * lectures the user has completed.
 */
data class MyCourse(
    val course: Course,
    val downloadInfo: CourseDownloadInfo?,
    val numLecturesWatched: Int
)
