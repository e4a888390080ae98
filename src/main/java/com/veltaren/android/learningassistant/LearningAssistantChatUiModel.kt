/*
 * Holds the chat screen's state: the message list and a role. Each message carries its text, the
 * role that wrote it, a loading flag, linked courses and lectures, an optional code block,
 * feedback and fallback text. The companion object provides ready-made messages: one with every
 * field at its default and two system greetings, one for a course and one for general discovery.
 */
package com.veltaren.android.learningassistant

import com.veltaren.android.graphql.data.CourseFields
import com.veltaren.android.graphql.data.LearningAssistantChatCodeBlock
import com.veltaren.android.graphql.data.LectureFields

data class LearningAssistantChatUiModel(
    val messages: List<Message>,
    val role: LearningAssistantChatRole
) {
    data class Message(
        val text: String = "",
        val role: LearningAssistantChatRole = LearningAssistantChatRole.SYSTEM,
        val showLoading: Boolean = false,
        val id: String = "",
        val courseFields: List<CourseFields> = listOf(),
        val lectureFields: List<LectureFields> = listOf(),
        val codeBlock: LearningAssistantChatCodeBlock? = null,
        val feedback: Feedback = Feedback(),
        val fallbackText: String = ""
    ) {
        companion object {
            /**
             * Empty text and id, SYSTEM role, no links or code block, and unset feedback.
             */
            val DEFAULT = Message()
            val COURSE_WELCOME_MESSAGE = Message(
                text = "Hi, I’m the Skillhub AI assistant. I can help answer questions you have related to the content of this course.",
                role = LearningAssistantChatRole.SYSTEM
            )
            val WELCOME_MESSAGE = Message(
                text = "Hi, I’m the Skillhub AI assistant. I can help you discover content. Try it out!",
                role = LearningAssistantChatRole.SYSTEM
            )
        }
    }
}
