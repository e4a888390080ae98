package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A learning list was created from a region.
 */
class LearningListCreateEvent(
    val listId: Long,
    val uiRegion: String,
) : ClientEvent()
