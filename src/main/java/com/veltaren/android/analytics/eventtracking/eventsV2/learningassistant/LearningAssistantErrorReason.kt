/*
 * Closed set of assistant error reasons, where each singleton holds a fixed snake_case wireValue,
 * so a when over them can be exhaustive.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

sealed class LearningAssistantErrorReason(val wireValue: String) {
    data object Feedback : LearningAssistantErrorReason("feedback")
    data object InitiateChat : LearningAssistantErrorReason("initiate_chat")
    data object MessageSend : LearningAssistantErrorReason("message_send")
    data object MessagesFetch : LearningAssistantErrorReason("messages_fetch")
}
