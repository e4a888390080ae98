package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

/**
 * Handles events that should only send the user's preference.
 */
@Suppress("DuplicatedCode")
internal fun Dispatcher<*>.sendPrefEvent(
    key: String,
    pref: String,
    prefName: String,
) {
    newEventBuilder().apply {
        // The property name is chosen by the caller, so each event carries exactly one key.
        put(prefName, pref)
    }.also {
        sendEventWithParams(key, it.build())
    }
}
