/*
 * Returns a suspend lambda that, once invoked, calls updateProfileField with courseId and
 * chatName.
 */
package com.veltaren.android.learningassistant

fun LearningAssistantRepository.initializeInCourseChat(
    chatName: String,
    courseId: Long,
) = suspend {
    graphqlClient.updateProfileField(courseId, chatName)
}
