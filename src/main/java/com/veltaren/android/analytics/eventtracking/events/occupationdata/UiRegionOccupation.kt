package com.veltaren.android.analytics.eventtracking.events.occupationdata

/**
 * Where the occupation flow was started from; [value] is the region string sent.
 */
sealed class UiRegionOccupation(val value: String) {
    data object FeatureHeader : UiRegionOccupation("feature_header")
    data object FeatureGoalPlaceHolder : UiRegionOccupation("feature_goal_placeholder")
}
