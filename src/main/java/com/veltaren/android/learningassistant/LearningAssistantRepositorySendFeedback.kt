/*
 * Returns a suspend lambda that submits feedback, passing its three strings through unchanged.
 */
package com.veltaren.android.learningassistant

fun LearningAssistantRepository.sendFeedback(
    optionSelected: String,
    feedbackType: String,
    messageId: String,
) = suspend {
    graphqlClient.submitFeedback(optionSelected, feedbackType, messageId)
}
