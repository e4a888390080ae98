/*
 * Jackson-serializable holder for a single redirect URL string.
 */
package com.veltaren.android.learningpath.courseportion

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class LearningPathCourseEnrollmentResponse(
    val redirectUrl: String
)
