package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Signing in was chosen from a region.
 */
class LoginSelectEvent(
    val uiRegion: String,
) : ClientEvent()
