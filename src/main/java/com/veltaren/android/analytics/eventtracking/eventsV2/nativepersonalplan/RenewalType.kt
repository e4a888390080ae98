package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

/**
 * How often a subscription plan renews; [type] is the value the events report.
 */
enum class RenewalType(val type: String) {
    MONTH("month"),
    YEAR("year"),
}
