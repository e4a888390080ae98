package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Sends a lost connection with its location and checkout method.
 */
@Suppress("DuplicatedCode")
internal fun Dispatcher<*>.sendConnectionLost(
    key: String,
    source: Location,
    webCheckout: Boolean,
) {
    newEventBuilder().apply {
        put("Location", source.label())
        // Same mapping as enrollmentAttempted: true sends "Mweb", false sends "Google Pay".
        put("Checkout method", if (webCheckout) "Mweb" else "Google Pay")
    }.also {
        sendEventWithParams(key, it.build())
    }
}
