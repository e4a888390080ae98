/*
 * Reports an app-rating choice, sending the ReviewOption label under a lowercase option key.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.viewAppRatingEvent(
    eventName: String,
    option: ReviewOption,
) {
    val builder = newEventBuilder().apply {
        put("option", option.value)
    }
    sendEventWithParams(eventName, builder.build())
}
