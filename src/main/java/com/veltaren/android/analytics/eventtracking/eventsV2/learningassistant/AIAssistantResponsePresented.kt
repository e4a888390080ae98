package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The assistant's answer (messageId) to a user message was shown.
 */
class AIAssistantResponsePresented(
    val chatContext: String,
    val chatSessionId: String,
    val userMessageId: String,
    val messageId: String,
) : ClientEvent()
