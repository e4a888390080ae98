package com.veltaren.android.discover

import com.veltaren.android.analytics.eventtracking.events.DiscoveryItemImpressionEvent
import javax.inject.Inject

/**
 * Sends each viewed discovery item as an impression event: the list's tracking id as its algorithm,
 * the item's own tracking id as the impression type, and its 1-based position as the rank.
 */
class DiscoveryItemImpressionTracker @Inject constructor() : OnDiscoveryItemViewedListener {
    override fun onItemViewed(
        targetType: String,
        targetCourseId: Int,
        surfaceTrackingId: String?,
        anchorTrackingId: String?,
        legoUiBlockOccurrence: String,
        unitPosition: Int
    ) {
        DiscoveryItemImpressionEvent(
            targetType,
            targetCourseId,
            surfaceTrackingId,
            anchorTrackingId,
            legoUiBlockOccurrence,
            unitPosition
        ).track()
    }
}
