/*
 * Sends one event under the caller's key holding only the reminder location's label, with the same
 * field as the later-reminder event.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Handles reminder analytics stuff
 */
@Suppress("DuplicatedCode")
internal fun Dispatcher<*>.setUpLearningReminder(
    key: String,
    source: ReminderLocation,
) {
    newEventBuilder().apply {
        put("Location", source.label())
    }.also {
        sendEventWithParams(key, it.build())
    }
}
