/*
 * Returns a suspend lambda that, once invoked, calls updateCourseProgress with created and chatId.
 */
package com.veltaren.android.learningassistant

fun LearningAssistantRepository.fetchChatMessageResponse(
    chatId: String,
    created: Long,
) = suspend {
    graphqlClient.updateCourseProgress(created, chatId)
}
