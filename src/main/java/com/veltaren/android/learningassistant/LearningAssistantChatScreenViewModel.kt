/*
 * Runs a learning-assistant chat screen: it opens a chat session, posts user messages, fetches the
 * assistant's reply, loads suggested prompts and sends feedback. Each of these runs in
 * viewModelScope and collects a Resource flow from the repository. The message list is a
 * MutableStateFlow that always gets a whole new list. Error flags and suggested prompts are
 * Compose states, changed by copy. chatSessionId is set only when initializeChatSession succeeds,
 * and sendChat and fetchChatMessages pass it to the repository. A successful send stores
 * userMessageId and starts fetchChatMessages, and userMessageId then goes into later analytics
 * events.
 */
package com.veltaren.android.learningassistant

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.analytics.eventtracking.eventnode.AIAssistantSuggestionPrompt
import com.veltaren.android.analytics.eventtracking.events.PerformanceMeasure
import com.veltaren.android.analytics.eventtracking.events.PerformanceSummaryEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantCodeBlockPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantErrorMessagePresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantMessageSubmitted
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantResponsePresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.AIAssistantSuggestionPromptsPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.LearningAssistantErrorReason
import com.veltaren.android.analytics.eventtracking.eventsV2.learningassistant.LearningAssistantUiRegion
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource
import com.veltaren.android.graphql.data.LearningAssistantChatCodeBlock
import com.veltaren.eventtracking.EventTracker
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * isValidId on courseId picks which repository calls are used. A valid id uses the course-scoped
 * calls, with lectureId, and fills the course fields of the submit event; otherwise the plain
 * calls run and those fields are null or empty.
 */
class LearningAssistantChatScreenViewModel(
    context: Context,
    private val repository: LearningAssistantRepository,
    private val courseModel: CourseModel,
    private val courseId: Long,
    private val lectureId: Long
) : ViewModel() {

    /**
     * Starts with the single DEFAULT entry. initializeChatSession drops the last entry, which at
     * startup is this one, before adding its own content.
     */
    val messages = MutableStateFlow(
        listOf(
            LearningAssistantChatUiModel.Message.DEFAULT
        )
    )
    /**
     * Holds three independent flags. Each update copies the current value, so setting one flag
     * keeps the others. Only a successful initialization clears a flag, hasInitializationError.
     */
    val errorState = mutableStateOf(LearningAssistantErrorState())
    private fun getErrorState() = errorState.value
    val suggestedPromptsState = mutableStateOf(SuggestedPromptsState())
    /**
     * Read by initializeChatSession and by most analytics events. Reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var chatContext: String
    /**
     * Stays empty until initializeChatSession gets a session back.
     */
    private var chatSessionId = ""
    /**
     * Overwritten by each successful send. Error and response events therefore carry the latest
     * sent message's id, or an empty string before any send succeeds.
     */
    private var userMessageId = ""
    /**
     * Must be assigned before initializeChatSession succeeds. If it is non-blank, it is sent as
     * the first message.
     */
    lateinit var query: String
    /**
     * Only read when courseId passes isValidId.
     */
    lateinit var lectureTypeForAnalytics: String

    companion object {
        const val initialIndex = 0
    }

    /**
     * Every error event carries the current session and user message ids, so the reason is the
     * only thing that differs between call sites.
     */
    private fun trackErrorPresented(errorReason: LearningAssistantErrorReason) {
        val event = AIAssistantErrorMessagePresented(
            chatSessionId,
            userMessageId,
            errorReason
        )
        EventTracker.track(event)
    }

    /**
     * Failure path of fetchChatMessages only. Send failures set the same flag inline but report
     * MessageSend instead of MessagesFetch.
     */
    private suspend fun updateErrorState() {
        errorState.value = getErrorState().copy(
            hasServerResponseError = true
        )
        // Drops the loading placeholder that fetchChatMessages appended, so a failed fetch leaves
        // no spinner behind.
        messages.emit(messages.value.let { list ->
            val loadingIndex = list.indexOfLast { it.showLoading }
            list.filterIndexed { i, _ -> i != loadingIndex }
        })
        trackErrorPresented(LearningAssistantErrorReason.MessagesFetch)
    }

    /**
     * The user's text is shown at once, before the server answers. The send result only supplies
     * the message id and created time; the reply itself comes from fetchChatMessages.
     */
    fun sendChat(message: String) {
        val userMessage = LearningAssistantChatUiModel.Message(
            text = message,
            role = LearningAssistantChatRole.USER
        )
        viewModelScope.launch {
            messages.emit(
                messages.value + userMessage
            )

            // Same isValidId check as the analytics branch below, so routing and event fields
            // always agree.
            val repositoryFlow = if (!courseId.isValidId()) {
                repository.sendChatMessage(
                    chatSessionId = chatSessionId,
                    userInput = message
                )
            } else {
                repository.sendChatMessageWithCourse(
                    chatSessionId = chatSessionId,
                    userInput = message,
                    courseId = courseId,
                    lectureId = lectureId
                )
            }

            // Loading and any other Resource states are ignored; only the terminal states change
            // state.
            repositoryFlow.collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Null data sets the server error flag but, unlike the error branches,
                        // tracks no event.
                        resource.data?.let { learningAssistantMessage ->
                            userMessageId = learningAssistantMessage.id
                            val messageSubmittedEvent = if (courseId.isValidId()) {
                                AIAssistantMessageSubmitted.ofMessage(
                                    courseId,
                                    chatContext,
                                    lectureId,
                                    chatSessionId,
                                    userMessageId,
                                    lectureTypeForAnalytics
                                )
                            } else {
                                // Outside a course, the event carries null ids and an empty
                                // lecture type, so lectureTypeForAnalytics is never read.
                                AIAssistantMessageSubmitted.ofMessage(
                                    courseId = null,
                                    chatType = chatContext,
                                    relatedEntityId = null,
                                    chatSessionId = chatSessionId,
                                    userMessageId = userMessageId,
                                    lectureType = ""
                                )
                            }
                            EventTracker.track(messageSubmittedEvent)
                            // The created timestamp is the lower bound for the reply query. If it
                            // is null, fetchChatMessages does nothing: no placeholder and no
                            // request.
                            fetchChatMessages(learningAssistantMessage.created)
                        } ?: run {
                            errorState.value = getErrorState().copy(
                                hasServerResponseError = true
                            )
                        }
                    }

                    is Resource.HttpError -> {
                        Timber.e(resource.exception)
                        errorState.value = getErrorState().copy(
                            hasServerResponseError = true
                        )
                        trackErrorPresented(LearningAssistantErrorReason.MessageSend)
                    }

                    is Resource.NonHttpError -> {
                        Timber.e(resource.exception)
                        errorState.value = getErrorState().copy(
                            hasServerResponseError = true
                        )
                        trackErrorPresented(LearningAssistantErrorReason.MessageSend)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Appends an assistant loading placeholder. After a fixed wait it makes one request for
     * messages after the send time, then swaps the placeholder for the reply items, or for nothing
     * on failure.
     */
    private fun fetchChatMessages(created: Long?) {
        viewModelScope.launch {
            created?.let { sentTime ->
                messages.emit(
                    messages.value + LearningAssistantChatUiModel.Message(
                        text = "",
                        role = LearningAssistantChatRole.ASSISTANT,
                        showLoading = true,
                    )
                )

                // One fixed two-second wait before a single request; no retry follows here.
                delay(2.seconds)
                // Taken after the delay, so the measured time covers only the request and the list
                // update, not the wait.
                val startTime = Clock.now()
                // Captured once, so the request uses the session id current at this point.
                val currentChatSessionId = chatSessionId
                repository.fetchChatMessageResponse(
                    chatSessionId = currentChatSessionId,
                    after = sentTime
                ).collect { response ->
                    when (response) {
                        is Resource.Success -> {
                            // also returns its receiver, so the ?: run branch below fires only
                            // when response.data is null, not when the message list is empty.
                            response.data?.also { learningAssistantMessage ->
                                learningAssistantMessage.learningAssistantChatMessages.firstOrNull()
                                    ?.also { firstMessage ->
                                        // Remove - Loading item
                                        var messageList =
                                            messages.value.let { list ->
                                                val loadingIndex = list.indexOfLast { it.showLoading }
                                                list.filterIndexed { i, _ -> i != loadingIndex }
                                            }
                                        // Reassigned by every item that has a code block. Only the
                                        // last one is reported: with blocks on items 0 and 2, item
                                        // 2's block is tracked.
                                        var codeBlock: LearningAssistantChatCodeBlock? =
                                            null
                                        // Add new gql model to messages
                                        firstMessage.chatMessageItems.forEachIndexed { index, it ->
                                            // Only grab last code block item
                                            if (it.codeBlock != null) {
                                                codeBlock = it.codeBlock
                                            }

                                            // An item is kept if it has non-blank text, a code
                                            // block, or any fallback text. For example, text of "
                                            // " with neither of the others is dropped.
                                            if (!it.text.isNullOrBlank() ||
                                                it.codeBlock != null ||
                                                it.fallbackText != null
                                            ) {
                                                // Every kept item becomes its own bubble sharing
                                                // firstMessage.id and role. valueOf throws
                                                // IllegalArgumentException if the role string
                                                // matches no enum constant name.
                                                messageList += LearningAssistantChatUiModel.Message(
                                                    text = it.text ?: "",
                                                    role = LearningAssistantChatRole.valueOf(
                                                        firstMessage.role
                                                    ),
                                                    showLoading = false,
                                                    id = firstMessage.id,
                                                    courseFields = it.courseFields,
                                                    lectureFields = it.lectureFields,
                                                    codeBlock = it.codeBlock,
                                                    fallbackText = it.fallbackText ?: ""
                                                )
                                            }
                                        }
                                        // A single emission removes the placeholder and adds all
                                        // reply items, so observers never see a half-built list.
                                        messages.emit(messageList)
                                        // Copied into a val because codeBlock is a local var
                                        // captured by the lambda above, which Kotlin will not
                                        // smart-cast.
                                        val block = codeBlock
                                        val messageId = firstMessage.id
                                        val endTime = Clock.now()
                                        // The difference of two Clock.now readings, passed as the
                                        // duration of the performance measure below.
                                        val elapsed = endTime - startTime

                                        val assistantResponsePresented = AIAssistantResponsePresented(
                                            chatContext,
                                            chatSessionId,
                                            userMessageId,
                                            messageId
                                        )
                                        EventTracker.track(assistantResponsePresented)

                                        // Sent only when some reply item had a code block.
                                        block?.let { safeCodeBlock ->
                                            val codeBlockEvent = AIAssistantCodeBlockPresented(
                                                safeCodeBlock.id,
                                                safeCodeBlock.language,
                                                messageId,
                                                chatSessionId
                                            )
                                            EventTracker.track(codeBlockEvent)
                                        }

                                        val performanceMeasure = PerformanceMeasure(
                                            "UD-ai-assistant-metric-conversation",
                                            startTime,
                                            elapsed
                                        )
                                        val event = PerformanceSummaryEvent(
                                            listOf(performanceMeasure)
                                        )
                                        EventTracker.track(event)
                                        // Cancels the coroutine started by launch, so the flow
                                        // stops being collected after the first reply is handled.
                                        cancel()
                                    }
                            }
                                ?: run {
                                    // Data was null. Collection stops and the fetch is reported as
                                    // failed, which also removes the placeholder.
                                    cancel()
                                    updateErrorState()
                                }
                        }

                        is Resource.HttpError -> {
                            Timber.e(response.exception)
                            cancel()
                            updateErrorState()
                        }

                        is Resource.NonHttpError -> {
                            Timber.e(response.exception)
                            cancel()
                            updateErrorState()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The courseId parameter shadows the property and is used only to look up a course topic.
     * Loading and error states leave suggestedPromptsState unchanged.
     */
    fun fetchSuggestedPrompt(
        chatName: LearningAssistantChatName,
        pageSource: LearningAssistantSuggestedPromptPageSource,
        courseId: Long,
    ) {
        viewModelScope.launch {
            repository.fetchSuggestedPrompts(
                chatName,
                pageSource
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.data?.let { prompts ->
                            val course = courseModel.loadById(courseId)
                            val learningAssistantSuggestedPrompts =
                                prompts.learningAssistantSuggestedPrompts.asSequence().shuffled().take(4).toList()
                            suggestedPromptsState.value = suggestedPromptsState.value.copy(
                                suggestedPrompts = learningAssistantSuggestedPrompts,
                                courseTopic = course?.topics?.randomOrNull()
                            )
                            // The analytics items mirror exactly the prompts put into state.
                            val items =
                                learningAssistantSuggestedPrompts.map {
                                    AIAssistantSuggestionPrompt(
                                        id = it.id,
                                        text = it.promptText
                                    )
                                }
                            val placement = LearningAssistantUiRegion.AIAssistant.wireValue
                            val learningAssistantSuggestedPromptsPresented =
                                AIAssistantSuggestionPromptsPresented(
                                    chatContext,
                                    placement,
                                    items
                                )
                            EventTracker.track(learningAssistantSuggestedPromptsPresented)
                        }
                    }

                    is Resource.HttpError -> {
                        Timber.e(resource.exception)
                    }

                    is Resource.NonHttpError -> {
                        Timber.e(resource.exception)
                    }

                    is Resource.Loading -> Unit
                }
            }
        }
    }

    /**
     * The courseId parameter shadows the property here, while sendChat still routes on the
     * property. Removing the last entry also removes the DEFAULT seed on first call; dropLast on
     * an empty list yields an empty list.
     */
    fun initializeChatSession(
        courseId: Long,
        chatName: LearningAssistantChatName
    ) {
        viewModelScope.launch {
            // Remove loading message item
            val messageList = messages.value.dropLast(1)
            // Only the non-course chat gets the local welcome message, and it is emitted before
            // the repository call.
            val repositoryFlow = if (!courseId.isValidId()) {
                messages.emit(messageList + LearningAssistantChatUiModel.Message.WELCOME_MESSAGE)
                repository.initializeChat(
                    chatName = chatName.name
                )
            } else {
                messages.emit(messageList)
                repository.initializeInCourseChat(
                    chatName = chatName.name,
                    courseId = courseId
                )
            }
            // All three failure paths set hasInitializationError and track InitiateChat.
            repositoryFlow.collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The session id must be stored before sendChat below, because the send
                        // reads it.
                        resource.data?.let { chatSession ->
                            chatSessionId = chatSession.chatId
                            errorState.value = getErrorState().copy(
                                hasInitializationError = false
                            )
                            // sendChat launches its own coroutine, so the presented event below is
                            // tracked without waiting for the send.
                            if (query.isNotBlank()) {
                                sendChat(query)
                            }
                            EventTracker.track(
                                AIAssistantPresented(
                                    chatContext,
                                    chatSessionId,
                                )
                            )
                        } ?: run {
                            errorState.value = getErrorState().copy(
                                hasInitializationError = true
                            )
                            trackErrorPresented(LearningAssistantErrorReason.InitiateChat)
                        }
                    }

                    is Resource.HttpError -> {
                        errorState.value = getErrorState().copy(
                            hasInitializationError = true
                        )
                        Timber.e(resource.exception)
                        trackErrorPresented(LearningAssistantErrorReason.InitiateChat)
                    }

                    is Resource.NonHttpError -> {
                        errorState.value = getErrorState().copy(
                            hasInitializationError = true
                        )
                        Timber.e(resource.exception)
                        trackErrorPresented(LearningAssistantErrorReason.InitiateChat)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * A success with data changes nothing. Null data, an HTTP error or a non-HTTP error sets
     * hasFeedbackError and tracks a Feedback error.
     */
    fun sendFeedback(
        messageId: String,
        optionSelected: LearningAssistantFeedbackOption
    ) {
        viewModelScope.launch {
            repository.sendFeedback(
                feedbackOption = optionSelected.apiValue,
                type = LearningAssistantFeedbackType.LEARNING_ASSISTANT_CHAT_MESSAGE.apiValue,
                contentId = messageId
            ).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // The non-null branch is empty, so only a null result leads to the run
                        // block.
                        resource.data?.let {
                        } ?: run {
                            errorState.value = getErrorState().copy(
                                hasFeedbackError = true
                            )
                            trackErrorPresented(LearningAssistantErrorReason.Feedback)
                        }
                    }

                    is Resource.HttpError,
                    is Resource.NonHttpError -> {
                        errorState.value = getErrorState().copy(
                            hasFeedbackError = true
                        )
                        trackErrorPresented(LearningAssistantErrorReason.Feedback)
                    }
                }
            }
        }
    }
}
