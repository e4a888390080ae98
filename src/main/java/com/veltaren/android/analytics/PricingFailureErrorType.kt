package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Pricing failure without a course id; only the error type is sent.
 */
@Suppress("DuplicatedCode")
internal fun Dispatcher<*>.pricingFailure(
    key: String,
    errorType: Int,
) {
    // Shares the pricingFailure name; calls without a course id resolve to this overload.
    newEventBuilder().apply {
        put("Error type", errorType)
    }.also {
        sendEventWithParams(key, it.build())
    }
}
