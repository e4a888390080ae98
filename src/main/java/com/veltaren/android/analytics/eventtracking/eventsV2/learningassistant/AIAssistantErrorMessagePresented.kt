package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An error message was shown for a user message.
 */
class AIAssistantErrorMessagePresented(
    val chatSessionId: String,
    val userMessageId: String,
    errorReason: LearningAssistantErrorReason,
) : ClientEvent() {
    val errorReason: String = errorReason.wireValue
}
