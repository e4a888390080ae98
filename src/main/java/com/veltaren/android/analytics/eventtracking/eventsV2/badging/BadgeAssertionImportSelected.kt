package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.android.analytics.eventtracking.events.OpenBadge
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Importing a badge was chosen from a region of the badge screen.
 */
class BadgeAssertionImportSelected private constructor(
    val openBadge: OpenBadge,
    val uiRegion: String,
) : ClientEvent() {
    companion object {
        fun create(openBadge: OpenBadge, region: BadgeUIRegion): BadgeAssertionImportSelected =
            BadgeAssertionImportSelected(openBadge, region.value)
    }
}
