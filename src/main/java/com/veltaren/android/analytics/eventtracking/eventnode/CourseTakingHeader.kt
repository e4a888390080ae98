package com.veltaren.android.analytics.eventtracking.eventnode

/**
 * The course and lecture a course-taking event happened in; either may be unknown.
 */
data class CourseTakingHeader(
    val courseId: Long? = null,
    val lectureId: Long? = null
)
