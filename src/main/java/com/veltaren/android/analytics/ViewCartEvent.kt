/*
 * Reports a cart view with its location and checkout method.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.viewCartEvent(
    eventName: String,
    location: Location,
    webCheckout: Boolean
) {
    val builder = newEventBuilder().apply {
        put("Location", location.value)
        // A true webCheckout flag is recorded as Mweb, false as Google Pay.
        put("Checkout method", if (webCheckout) "Mweb" else "Google Pay")
    }
    sendEventWithParams(eventName, builder.build())
}
