/*
 * Reports a tap on a search autocomplete suggestion, passing the caller's type string through
 * unchanged.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.tapSearchAutocompleteSuggestionEvent(
    eventName: String,
    type: String
) {
    val builder = newEventBuilder().apply {
        put("Type", type)
    }
    sendEventWithParams(eventName, builder.build())
}
