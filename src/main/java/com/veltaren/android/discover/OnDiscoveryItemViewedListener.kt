package com.veltaren.android.discover

/**
 * Told when a discovery item (a course, an instructor) has come into view, with the tracking ids
 * of the item and of the list it sits in and its 1-based position.
 */
interface OnDiscoveryItemViewedListener {
    fun onItemViewed(
        targetType: String,
        targetCourseId: Int,
        surfaceTrackingId: String?,
        anchorTrackingId: String?,
        legoUiBlockOccurrence: String,
        unitPosition: Int
    )
}
