package com.veltaren.android.learningassistant

/**
 * Returns an uninvoked suspend lambda. Both arguments are passed to the client as their name
 * strings.
 */
fun LearningAssistantRepository.fetchSuggestedPrompts(
    chatName: LearningAssistantChatName,
    pageSource: LearningAssistantSuggestedPromptPageSource,
) = suspend {
    graphqlClient.fetchSuggestedPrompts(chatName.name, pageSource.name)
}
