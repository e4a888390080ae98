package com.veltaren.android.analytics.eventtracking.events

/**
 * The kind of cast session; [value] is the string sent.
 */
enum class CastType(val value: String) {
    CHROMECAST("chromecast"),
}
