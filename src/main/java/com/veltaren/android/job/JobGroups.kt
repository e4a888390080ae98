package com.veltaren.android.job

/**
 * Group ids for jobs that must run one at a time per lecture or per course.
 */
object JobGroups {
    @JvmStatic
    fun forLecture(lectureId: Long): String = "lecture_$lectureId"

    @JvmStatic
    fun forCourse(courseId: Long): String = "course_$courseId"
}
