package com.veltaren.android.analytics.eventtracking.events.occupationdata

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The occupation flow was started from a region.
 */
class OccupationFlowStartEvent(
    val uiRegion: String,
) : ClientEvent()
