/*
 * Carries only the chat id that is returned when a chat is started with a course.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantChatInitiateWithCourse(
    val chatId: String,
)
