package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Sent when the app is opened; [launchMode] is an [AppLaunchMode] value.
 */
class AppOpenEvent(
    val launchMode: String?,
) : ClientEvent() {

    companion object
}
