package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A due date was set for a badge.
 */
class BadgeDueDateSet(
    val badgeId: Int,
) : ClientEvent()
