package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A badge assertion was imported.
 */
class BadgeAssertionImported(
    val openBadge: OpenBadge,
) : ClientEvent()
