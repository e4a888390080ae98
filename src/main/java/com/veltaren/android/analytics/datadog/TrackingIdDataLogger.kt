package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Logs courses opened from search results, to follow their tracking ids.
 */
class TrackingIdDataLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.trackingid") {

    fun logCourseViewed(courseId: Long) = logWithPriority(
        message = "course viewed",
        throwable = null,
        attributes = mapOf("courseId" to courseId)
    )
}
