/*
 * Returns a suspend lambda that sends a message tagged with course and lecture ids.
 */
package com.veltaren.android.learningassistant

fun LearningAssistantRepository.sendChatMessageWithCourse(
    chatId: String,
    message: String,
    courseId: Long,
    lectureId: Long,
) = suspend {
    // Ids go out as decimal strings, for example 42L becomes "42".
    graphqlClient.sendChatMessageWithContext(chatId, message, courseId.toString(), lectureId.toString())
}
