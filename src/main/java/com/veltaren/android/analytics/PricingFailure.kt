/*
 * Sends one pricing failure event under the caller's key with the course id and integer error
 * type.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

@Suppress("DuplicatedCode")
internal fun Dispatcher<*>.pricingFailure(
    key: String,
    courseId: Long,
    errorType: Int,
) {
    newEventBuilder().apply {
        put("Course id", courseId)
        put("Error type", errorType)
    }.also {
        sendEventWithParams(key, it.build())
    }
}
