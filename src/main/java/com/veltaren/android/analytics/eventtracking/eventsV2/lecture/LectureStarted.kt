package com.veltaren.android.analytics.eventtracking.eventsV2.lecture

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A lecture was opened in a course.
 */
class LectureStarted private constructor(
    val lecture: Lecture,
    val course: Course,
) : ClientEvent() {
    companion object {
        fun create(lectureId: Long, lectureType: String, courseId: Long): LectureStarted =
            LectureStarted(Lecture(lectureId, lectureType), Course(courseId))
    }
}
