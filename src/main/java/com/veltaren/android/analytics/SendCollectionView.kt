/*
 * Sends a collection view by putting location, collection id and name into a fresh builder and
 * sending the built payload. Being suspend, it can only be called from a coroutine or another
 * suspend function.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal suspend fun sendCollectionView(
    dispatcher: Dispatcher<*>,
    eventName: String,
    source: String?,
    collectionId: Long,
    collectionName: String?
) {
    val eventPayload = dispatcher.newEventBuilder()
    eventPayload.put("Location", source)
    eventPayload.put("Collection id", collectionId)
    eventPayload.put("Collection name", collectionName)

    dispatcher.sendEventWithParams(eventName, eventPayload.build())
}
