package com.veltaren.android.analytics.eventtracking.eventsV2.badging

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The due-date tracker of a badge was shown in the given state.
 */
class BadgeDueDateTrackerPresented(
    val badgeId: Int,
    trackerState: DueDateTrackerState,
) : ClientEvent() {
    val trackerState: String = trackerState.value

    companion object {
        fun create(badgeId: Int, trackerState: DueDateTrackerState): BadgeDueDateTrackerPresented =
            BadgeDueDateTrackerPresented(badgeId, trackerState)
    }
}
