/*
 * Holds the prompt list, empty by default, and an optional course topic.
 */
package com.veltaren.android.learningassistant

import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompt

data class SuggestedPromptsState(
    val suggestedPrompts: List<LearningAssistantSuggestedPrompt> = listOf(),
    val courseTopic: String? = null,
)
