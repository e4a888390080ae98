package com.veltaren.android.analytics.eventtracking.eventsV2.badging

/**
 * The state of a badge's due-date tracker when it is shown; [value] is the string sent.
 */
enum class DueDateTrackerState(val value: String) {
    SET("set"),
    NOT_SET("not_set"),
    OVERDUE("overdue"),
}
