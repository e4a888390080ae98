package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Editing a badge's due date was chosen from a region of the badge screen.
 */
class BadgeDueDateTrackerEditSelected private constructor(
    val badgeId: String,
    val uiRegion: String,
) : ClientEvent() {
    companion object {
        fun create(badgeId: String, region: BadgeUIRegion): BadgeDueDateTrackerEditSelected =
            BadgeDueDateTrackerEditSelected(badgeId, region.value)
    }
}
