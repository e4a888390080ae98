/*
 * Wraps the list of suggested prompts as a single result object.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantSuggestedPrompts(
    val learningAssistantSuggestedPrompts: List<LearningAssistantSuggestedPrompt>,
)
