package com.veltaren.android.analytics.eventtracking.eventsV2.badging

/**
 * The tabs of the certification preparation screen; [value] is the string sent.
 */
enum class CertificationsTabs(val value: String) {
    EXPLORE("explore"),
    IN_PROGRESS("in_progress"),
}
