package com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal

import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The learning streak counter was started, restarted or completed.
 */
data class LearningCelebrationModalCounterUpdated(
    val counterState: String,
) : ClientEvent() {
    companion object {
        fun track(celebrationCounterState: CelebrationCounterState) {
            EventTracker.track(LearningCelebrationModalCounterUpdated(celebrationCounterState.value))
        }
    }
}
