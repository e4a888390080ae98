package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Sends the enrollment attempt with the course, rating, location, kind and checkout method.
 */
@Suppress("DuplicatedCode")
internal fun Dispatcher<*>.enrollmentAttempted(
    key: String,
    event: EnrollmentEvent,
    webCheckout: Boolean,
) {
    newEventBuilder().apply {
        put("Course id", event.courseId)
        put("Rating", event.rating)
        put("Location", event.location.label())
        put("Kind", event.dispatcher.kind)
        // Only two values are ever sent: true gives "Mweb", false gives "Google Pay".
        put("Checkout method", if (webCheckout) "Mweb" else "Google Pay")
    }.also {
        // The event is built after all five properties are put, so none is missing.
        sendEventWithParams(key, it.build())
    }
}
