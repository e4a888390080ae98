/*
 * Returns a suspend lambda, so nothing is sent until the caller invokes it.
 */
package com.veltaren.android.learningassistant

fun LearningAssistantRepository.sendChatMessage(
    chatId: String,
    message: String,
) = suspend {
    graphqlClient.sendChatMessage(chatId, message)
}
