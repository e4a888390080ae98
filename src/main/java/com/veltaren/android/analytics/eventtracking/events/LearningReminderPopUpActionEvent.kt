package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The learning-reminder prompt was answered ([ReminderAction.value]) at a location.
 */
class LearningReminderPopUpActionEvent private constructor(
    val location: String,
    val action: String,
) : ClientEvent() {
    companion object {
        fun create(location: String, action: String): LearningReminderPopUpActionEvent =
            LearningReminderPopUpActionEvent(location, action)
    }
}
