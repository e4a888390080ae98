package com.veltaren.android.analytics.eventtracking.events

/**
 * How the app was opened; [value] is the launch mode string sent.
 */
sealed class AppLaunchMode(val value: String) {
    data object Foreground : AppLaunchMode("foreground")
    data object Background : AppLaunchMode("background")
}
