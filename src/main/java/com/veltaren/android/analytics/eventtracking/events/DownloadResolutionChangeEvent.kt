package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The download resolution the user picked in settings.
 */
class DownloadResolutionChangeEvent(val resolution: String) : ClientEvent()
