/*
 * Reports a completed enrollment with its source, kind, course details and checkout method.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun Dispatcher.sendEnrollComplete(
    event: String,
    source: String,
    kind: EnrollmentType,
    courseId: Long?,
    rating: Float?,
    totalRatings: Int?,
    totalEnrolled: Int?,
    webCheckout: Boolean,
) {
    send(event) {
        Add("Location", source)
        Add("Kind", kind.label)
        Add("Course id", courseId)
        Add("Rating", rating)
        Add("Number of ratings", totalRatings)
        Add("Number enrolled", totalEnrolled)
        // The boolean is sent as one of two fixed labels, never as true or false.
        Add("Checkout method", if (webCheckout) "Mweb" else "Google Pay")
    }
}
