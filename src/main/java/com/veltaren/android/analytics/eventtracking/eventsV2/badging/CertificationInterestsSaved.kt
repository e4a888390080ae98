package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Interest in a certification was saved from a region of its badge screen.
 */
class CertificationInterestsSaved private constructor(
    val badgeId: String,
    val uiRegion: String,
) : ClientEvent() {
    companion object {
        fun create(badgeId: String, region: BadgeUIRegion): CertificationInterestsSaved =
            CertificationInterestsSaved(badgeId, region.value)
    }
}
