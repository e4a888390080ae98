/*
 * Returns a suspend lambda that fetches suggested prompts only when the caller invokes it.
 */
package com.veltaren.android.learningassistant

import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource

fun LearningAssistantRepository.fetchSuggestedPrompts(
    chatName: LearningAssistantChatName,
    pageSource: LearningAssistantSuggestedPromptPageSource,
) = suspend {
    // Enum constant names are sent as strings, so renaming a constant changes the value sent.
    graphqlClient.fetchSuggestedPrompts(chatName.name, pageSource.name)
}
