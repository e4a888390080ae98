/*
 * Reports that a learning-reminder prompt was shown, sending the given event name with the
 * prompt's location label.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

fun Dispatcher<*>.showLearningReminderPromptEvent(
    eventName: String,
    source: ReminderLocation
) {
    val builder = newEventBuilder().apply {
        put("Location", source.value)
    }
    sendEventWithParams(eventName, builder.build())
}
