package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The notice that a badge expires soon was shown.
 */
class BadgeExpiringSoonNoticePresented(
    val openBadge: OpenBadge,
) : ClientEvent()
