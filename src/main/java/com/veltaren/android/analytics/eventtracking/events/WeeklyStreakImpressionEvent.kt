package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The weekly streak unit was shown with its status, whether the visit ring shows, and its length.
 */
class WeeklyStreakImpressionEvent private constructor(
    val streakStatus: String,
    val isVisitRingShown: Boolean,
    val streakLength: Int,
) : ClientEvent() {
    companion object {
        fun create(streakStatus: String, isVisitRingShown: Boolean, streakLength: Int): WeeklyStreakImpressionEvent =
            WeeklyStreakImpressionEvent(streakStatus, isVisitRingShown, streakLength)
    }
}
