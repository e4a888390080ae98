/*
 * Sends one event under the caller's key whose only field is the reminder location's label.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Handles reminder analytics stuff
 */
internal fun Dispatcher<*>.setUpLaterReminder(
    key: String,
    source: ReminderLocation,
) {
    newEventBuilder().apply {
        put("Location", source.label())
    }.also {
        sendEventWithParams(key, it.build())
    }
}
