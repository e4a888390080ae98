/*
 * Builds an add-to-cart payload from course details and sends it under the caller's event name,
 * with no enabled check.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun sendAddToCart(
    dispatcher: Dispatcher<*>,
    eventName: String,
    courseId: Long?,
    rating: String?,
    totalRatings: Int?,
    totalEnrolled: Int?,
    webCheckout: Boolean
) {
    val eventPayload = dispatcher.newEventBuilder()
    eventPayload.put("Course id", courseId)
    eventPayload.put("Rating", rating)
    eventPayload.put("Number of ratings", totalRatings)
    eventPayload.put("Number enrolled", totalEnrolled)
    // true sends "Mweb"; false sends the in-app payment label.
    eventPayload.put("Checkout method", if (webCheckout) "Mweb" else "Google Pay")

    dispatcher.sendEventWithParams(eventName, eventPayload.build())
}
