package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The learning assistant opened with a chat session.
 */
class AIAssistantPresented(
    val chatContext: String,
    val chatSessionId: String,
) : ClientEvent()
