package com.veltaren.android.learningassistant

import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource
import com.veltaren.android.learningassistant.fetchChatMessageResponse as fetchChatMessageResponseCall
import com.veltaren.android.learningassistant.fetchSuggestedPrompts as fetchSuggestedPromptsCall
import com.veltaren.android.learningassistant.initializeChat as initializeChatCall
import com.veltaren.android.learningassistant.initializeInCourseChat as initializeInCourseChatCall
import com.veltaren.android.learningassistant.sendChatMessage as sendChatMessageCall
import com.veltaren.android.learningassistant.sendChatMessageWithCourse as sendChatMessageWithCourseCall
import com.veltaren.android.learningassistant.sendFeedback as sendFeedbackCall
import javax.inject.Inject

/**
 * Learning-assistant chat calls. Each one is a repository flow: Loading, then Success or an
 * error, then the end of loading; the call itself runs again for every collection.
 */
class LearningAssistantRepository @Inject constructor(
    val graphqlClient: GraphqlClient,
) {
    fun sendChatMessage(chatSessionId: String, userInput: String) =
        repositoryFlow(block = sendChatMessageCall(chatSessionId, userInput))

    fun sendChatMessageWithCourse(chatSessionId: String, userInput: String, courseId: Long, lectureId: Long) =
        repositoryFlow(block = sendChatMessageWithCourseCall(chatSessionId, userInput, courseId, lectureId))

    fun fetchChatMessageResponse(chatSessionId: String, after: Long) =
        repositoryFlow(block = fetchChatMessageResponseCall(chatSessionId, after))

    fun fetchSuggestedPrompts(
        chatName: LearningAssistantChatName,
        pageSource: LearningAssistantSuggestedPromptPageSource,
    ) = repositoryFlow(block = fetchSuggestedPromptsCall(chatName, pageSource))

    fun initializeChat(chatName: String) =
        repositoryFlow(block = initializeChatCall(chatName))

    fun initializeInCourseChat(chatName: String, courseId: Long) =
        repositoryFlow(block = initializeInCourseChatCall(chatName, courseId))

    fun sendFeedback(feedbackOption: String, type: String, contentId: String) =
        repositoryFlow(block = sendFeedbackCall(feedbackOption, type, contentId))
}
