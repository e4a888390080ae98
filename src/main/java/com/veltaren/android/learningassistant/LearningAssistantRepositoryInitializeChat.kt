/*
 * Returns a suspend lambda that calls startChatWithCourse with chatName once invoked.
 */
package com.veltaren.android.learningassistant

fun LearningAssistantRepository.initializeChat(
    chatName: String,
) = suspend {
    graphqlClient.startChatWithCourse(chatName)
}
