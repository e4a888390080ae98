package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A badge's due date was removed; uiRegion is where, when known.
 */
class BadgeDueDateRemoved(
    val badgeId: Int,
    val uiRegion: String?,
) : ClientEvent()
