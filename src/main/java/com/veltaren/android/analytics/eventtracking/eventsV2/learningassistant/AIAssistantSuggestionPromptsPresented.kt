package com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant

import com.veltaren.android.analytics.eventtracking.eventnode.AIAssistantSuggestionPrompt
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Suggested prompts were shown in a chat context and region.
 */
class AIAssistantSuggestionPromptsPresented(
    val chatContext: String,
    val uiRegion: String,
    val suggestionPrompts: List<AIAssistantSuggestionPrompt>,
) : ClientEvent() {
    companion object {
        fun create(
            chatContext: String,
            uiRegion: String,
            suggestionPrompts: List<AIAssistantSuggestionPrompt>,
        ): AIAssistantSuggestionPromptsPresented =
            AIAssistantSuggestionPromptsPresented(chatContext, uiRegion, suggestionPrompts)
    }
}
