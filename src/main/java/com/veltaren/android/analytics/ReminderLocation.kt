package com.veltaren.android.analytics

/**
 * Where the learning-reminder prompt was shown; [value] is sent with its events.
 */
enum class ReminderLocation(val value: String) {
    MY_COURSES("my_courses"),
}
