package com.veltaren.android.learningassistant

/**
 * Thumbs up, thumbs down or neither on an assistant message, with the value the feedback API
 * takes for each.
 */
enum class LearningAssistantFeedbackOption(val apiValue: String) {
    POSITIVE("POSITIVE"),
    NEGATIVE("NEGATIVE"),
    UNSELECTED("UNSELECTED"),
}
