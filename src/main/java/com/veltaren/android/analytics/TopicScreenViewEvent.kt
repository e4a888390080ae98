/*
 * Reports a topic screen view, sending the given event name with the topic's id and name as
 * parameters.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.topicScreenViewEvent(
    eventName: String,
    topicId: Long,
    topicName: String
) {
    val builder = newEventBuilder().apply {
        put("Topic id", topicId)
        put("Topic name", topicName)
    }
    sendEventWithParams(eventName, builder.build())
}
