package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A code block in an answer was shown.
 */
class AIAssistantCodeBlockPresented(
    val codeBlockId: String,
    val language: String,
    val messageId: String,
    val chatSessionId: String,
) : ClientEvent()
