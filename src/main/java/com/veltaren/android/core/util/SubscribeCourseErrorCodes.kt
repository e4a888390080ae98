package com.veltaren.android.core.util

import java.net.HttpURLConnection

/**
 * Why enrolling in a course failed, by the HTTP status code of the failed enrollment
 * (CourseEnrollCompleteEvent.enrollmentFailureCode). A code no constant has is [OTHER].
 */
enum class SubscribeCourseErrorCodes(private val code: Int) {
    /** The server refuses the user the enrollment: the user is told to contact support. */
    FRAUD_USER(HttpURLConnection.HTTP_FORBIDDEN),

    /** No code came with the failure. */
    OTHER(0);

    fun value(): Int = code
}
