/*
 * Sends a channel view: the location, channel id and channel name go into a new builder from the
 * supplied dispatcher, and the built payload is sent under eventName.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

internal fun sendChannelView(
    dispatcher: Dispatcher<*>,
    eventName: String,
    source: String?,
    channelId: Long,
    channelName: String?
) {
    val eventPayload = dispatcher.newEventBuilder()
    eventPayload.put("Location", source)
    eventPayload.put("Channel id", channelId)
    eventPayload.put("Channel name", channelName)

    dispatcher.sendEventWithParams(eventName, eventPayload.build())
}
