/*
 * Holds one code snippet, keyed by id, with its text and its language label.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantChatCodeBlock(
    val id: String,
    val content: String,
    val language: String,
)
