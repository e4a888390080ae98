package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A badge's due date was changed.
 */
class BadgeDueDateEdited(
    val badgeId: Int,
) : ClientEvent()
