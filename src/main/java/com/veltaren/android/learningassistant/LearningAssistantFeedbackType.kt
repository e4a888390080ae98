package com.veltaren.android.learningassistant

/**
 * What a feedback entry is about, with the target type the feedback API takes.
 */
enum class LearningAssistantFeedbackType(val apiValue: String) {
    LEARNING_ASSISTANT_CHAT_MESSAGE("LEARNING_ASSISTANT_CHAT_MESSAGE"),
}
