package com.veltaren.android.analytics.eventtracking.eventnode

/**
 * A suggested prompt shown by the learning assistant: its id (or position) and text.
 */
data class AIAssistantSuggestionPrompt(
    val id: Any?,
    val text: String?
)
