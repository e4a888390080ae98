/*
 * Jackson-serializable pair of a course id and a learning path id.
 */
package com.veltaren.android.learningpath.courseportion

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class LearningPathCourseEnrollment(
    val courseId: Long,
    val learningPathId: Long
)
