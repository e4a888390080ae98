package com.veltaren.android.analytics

/**
 * An enrollment attempt: where it started, its kind and the course's rating figures.
 */
data class EnrollmentEvent(
    val location: Location,
    val enrollmentType: EnrollmentType?,
    val courseId: Int?,
    val rating: Float?,
    val numRatings: Int?,
    val numEnrolled: Int?,
    val isFree: Boolean,
)
