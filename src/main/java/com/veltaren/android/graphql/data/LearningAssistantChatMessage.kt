/*
 * One chat message with its role, an optional creation time, and its ordered content items.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantChatMessage(
    val id: String,
    val created: Long?,
    val role: String,
    val chatMessageItems: List<LearningAssistantChatMessageItems>,
)
