package com.veltaren.android.analytics

/**
 * Event parameters shared by several analytics calls.
 */
object AnalyticsConstants {
    @JvmField
    val eventCategory: Pair<String, String> = Pair("Event Category", "Analytics")

    @JvmField
    val supportClickedParam: Pair<String, Any?> = Pair("Event Category", "Support")
}
