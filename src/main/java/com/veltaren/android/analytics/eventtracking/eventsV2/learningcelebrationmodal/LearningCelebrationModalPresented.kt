package com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The learning celebration sheet was shown, the given number of days after the streak was first
 * seen.
 */
data class LearningCelebrationModalPresented(
    val daysSinceFirstSeen: Int,
) : ClientEvent()
