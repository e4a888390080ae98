package com.veltaren.android.analytics.eventtracking.events

/**
 * The answer to the learning-reminder prompt; [value] is the string sent.
 */
enum class ReminderAction(val value: String) {
    NOW("now"),
    LATER("later"),
}
