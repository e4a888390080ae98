package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The learning-reminder prompt was shown at a location.
 */
class LearningReminderPopUpImpressionEvent private constructor(
    val location: String,
) : ClientEvent() {
    companion object {
        fun create(location: String): LearningReminderPopUpImpressionEvent = LearningReminderPopUpImpressionEvent(location)
    }
}
