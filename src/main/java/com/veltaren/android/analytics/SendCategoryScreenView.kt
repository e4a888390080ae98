/*
 * Sends a category screen view by filling a fresh payload builder with the category id and name,
 * then sending the built payload under eventName.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun sendCategoryScreenView(
    dispatcher: Dispatcher<*>,
    eventName: String,
    categoryId: Long,
    categoryName: String?
) {
    val eventPayload = dispatcher.newEventBuilder()
    eventPayload.put("Category id", categoryId)
    eventPayload.put("Category name", categoryName)

    dispatcher.sendEventWithParams(eventName, eventPayload.build())
}
