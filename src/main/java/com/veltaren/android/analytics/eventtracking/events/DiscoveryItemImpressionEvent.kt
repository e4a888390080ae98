package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An item of a discovery unit was shown: what it is, the unit's algorithm and label, and its rank.
 */
class DiscoveryItemImpressionEvent(
    val targetType: String,
    val targetId: Int,
    val algorithm: String?,
    val impressionType: String?,
    val eventLabel: String,
    val impressionRank: Int,
) : ClientEvent() {
    fun track() {
        EventTracker.track(this)
    }
}
