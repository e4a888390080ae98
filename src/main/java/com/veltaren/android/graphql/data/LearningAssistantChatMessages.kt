/*
 * One page of chat messages, with this page's number and the total page count.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantChatMessages(
    val page: Int,
    val pageCount: Int,
    val learningAssistantChatMessages: List<LearningAssistantChatMessage>,
)
