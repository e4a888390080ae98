/*
 * Applies an observed lecture change to the overview state and the course state, skipping lectures
 * from other courses.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.model.Lecture

internal suspend fun CourseTakingViewModel.handleLectureUpdate(lecture: Lecture) {
    // check that lecture is in this course
    if (lecture.courseId != this.courseId) return

    setOverviewState(lecture)

    // The course state update is skipped when no course is found.
    lecture.getCourseSync()?.let { updateCourseState(it) }
}
