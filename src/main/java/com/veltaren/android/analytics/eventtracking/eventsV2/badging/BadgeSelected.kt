package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A badge was selected in a region; position is its place in a list, when there is one.
 */
class BadgeSelected(
    val badgeId: Int,
    uiRegion: BadgeUIRegion,
    val position: Int?,
) : ClientEvent() {
    val uiRegion: String = uiRegion.value
}
