/*
 * Reports a subcategory screen view, attaching both the subcategory id and its display name to the
 * given event name.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.subcategoryScreenViewEvent(
    eventName: String,
    subcategoryId: Long,
    subcategoryName: String
) {
    val builder = newEventBuilder().apply {
        put("Subcategory id", subcategoryId)
        put("Subcategory name", subcategoryName)
    }
    sendEventWithParams(eventName, builder.build())
}
