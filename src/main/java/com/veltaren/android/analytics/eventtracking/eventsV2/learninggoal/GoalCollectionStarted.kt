package com.veltaren.android.analytics.eventtracking.eventsV2.learninggoal

import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The learning goal flow was opened, by the user or by the app.
 */
data class GoalCollectionStarted(
    val isLearningGoalFlowLaunchedByUser: Boolean
) : ClientEvent() {
    fun track() {
        EventTracker.track(this)
    }
}
