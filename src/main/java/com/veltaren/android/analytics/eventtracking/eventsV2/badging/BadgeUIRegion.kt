package com.veltaren.android.analytics.eventtracking.eventsV2.badging

/**
 * The part of a badge screen an event came from; [value] is the region string sent.
 */
enum class BadgeUIRegion(val value: String) {
    HEADER("header"),
    PRIMARY("primary"),
    SECONDARY("secondary"),
    DUE_DATE_TRACKER("due_date_tracker"),
    READY_FOR_EXAM("ready_for_exam"),
}
