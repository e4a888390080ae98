/*
 * Reports a change to the download network setting.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.wifiDownloadChangeEvent(
    eventName: String,
    wifiOnly: Boolean
) {
    val builder = newEventBuilder().apply {
        // True is recorded as Wi-Fi only, false as Wi-Fi and cellular.
        put("New setting", if (wifiOnly) "Wi-Fi only" else "Wi-Fi and cellular")
    }
    sendEventWithParams(eventName, builder.build())
}
