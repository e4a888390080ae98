package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The info of the weekly streak unit was opened.
 */
class WeeklyStreakInfoClickEvent private constructor(
    val isVisitRingShown: Boolean,
) : ClientEvent() {
    companion object {
        fun create(isVisitRingShown: Boolean): WeeklyStreakInfoClickEvent = WeeklyStreakInfoClickEvent(isVisitRingShown)
    }
}
