package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.android.analytics.eventtracking.eventnode.AIAssistantSuggestionPrompt
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A suggested prompt was selected; chatSessionId is null before a chat session exists.
 */
class AIAssistantSuggestionPromptSelected(
    val chatContext: String,
    val uiRegion: String,
    val suggestionPrompt: AIAssistantSuggestionPrompt,
    val chatSessionId: String?,
) : ClientEvent()
