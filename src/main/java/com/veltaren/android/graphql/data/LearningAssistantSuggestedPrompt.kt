/*
 * A suggested prompt for the chat, holding its id and the prompt text.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantSuggestedPrompt(
    val id: String,
    val promptText: String,
)
