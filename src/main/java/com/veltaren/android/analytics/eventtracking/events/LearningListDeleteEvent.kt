package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A learning list was deleted from a region.
 */
class LearningListDeleteEvent(
    val listId: Long,
    val uiRegion: String,
) : ClientEvent()
