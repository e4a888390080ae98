package com.veltaren.android.analytics.datadog

/**
 * Logs courses opened from search results, to follow their tracking ids.
 */
class TrackingIdDataLogger : AbstractDatadogLogger(serviceName = "android.trackingid") {

    fun logCourseViewed(courseId: Long) = logWithPriority(
        message = "course viewed",
        throwable = null,
        attributes = mapOf("courseId" to courseId)
    )
}
