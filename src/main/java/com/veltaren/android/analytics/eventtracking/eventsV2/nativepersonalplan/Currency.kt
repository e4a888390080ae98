package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

/**
 * A currency by its ISO code.
 */
data class Currency(
    val code: String
)
