package com.veltaren.android.learningassistant

/**
 * Who wrote a chat message; the names match the roles the chat API sends.
 */
enum class LearningAssistantChatRole {
    USER,
    ASSISTANT,
    SYSTEM,
}
