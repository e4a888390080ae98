/*
 * One content piece of a message; only text is required, the lists default to empty and the rest
 * to null.
 */
package com.veltaren.android.graphql.data

data class LearningAssistantChatMessageItems(
    val text: String?,
    val courseFields: List<CourseFields> = emptyList(),
    val lectureFields: List<LectureFields> = emptyList(),
    val codeBlock: LearningAssistantChatCodeBlock? = null,
    val fallbackText: String? = null,
)
