package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

/**
 * A subscription's renewal interval; [type] is the string sent.
 */
enum class RenewalType(val type: String) {
    MONTH("month"),
    YEAR("year"),
}
