package com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal

import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user closed the learning celebration sheet with the given option.
 */
data class LearningCelebrationModalOptionSelected(
    val option: String,
) : ClientEvent() {
    companion object {
        fun trackOptionSelected(option: WelcomeBackOption) {
            EventTracker.track(LearningCelebrationModalOptionSelected(option.value))
        }
    }
}
