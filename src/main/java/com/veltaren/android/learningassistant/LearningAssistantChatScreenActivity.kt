/*
 * Hosts the learning assistant chat. onCreate reads the launch extras, starts a chat session on
 * the view model, and then builds the Compose tree: a black system bar, a Scaffold for snackbars,
 * a bottom sheet layout and a NavHost with a single "main" destination. That destination turns the
 * view model's message flow into the chat UI. Send, feedback and retry actions go back into the
 * view model, and retry runs startChatSession again with the same chat name and course.
 */
package com.veltaren.android.learningassistant

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.veltaren.android.commonui.compose.TopRoundedCornerShape
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Keyboard
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource
import com.veltaren.android.student.learninggoal.di.BaseSavedStateViewModelFactory
import com.veltaren.android.di.LearningAssistantViewModelFactory
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.android.ufg.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class LearningAssistantChatScreenActivity : UserBoundActivity() {

    companion object

    @Inject
    lateinit var learningAssistantViewModelFactory: LearningAssistantViewModelFactory

    /**
     * This is a lazy delegate, so the factory is built on first access from the injected factory,
     * with this activity as the saved-state owner. If it is touched before injection, the lateinit
     * field throws UninitializedPropertyAccessException.
     */
    val viewModel by viewModels<LearningAssistantChatScreenViewModel> {
        BaseSavedStateViewModelFactory(learningAssistantViewModelFactory, this)
    }

    /**
     * If the extra is missing this stays empty, and the valueOf call in onCreate then throws.
     */
    private var source: String = ""

    /**
     * Holds -1 when the extra is absent, and that value is passed unchanged to the view model.
     */
    private var courseId: Long = -1

    private var lectureId: Long = -1

    private var userQuery = ""

    private var lectureType = ""

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        this.source = intent.getStringExtra("source") ?: ""
        this.courseId = intent.getLongExtra("courseId", -1)
        this.userQuery = intent.getStringExtra("user_query") ?: ""
        this.lectureId = intent.getLongExtra("lectureId", -1)
        this.lectureType = intent.getStringExtra("lectureType") ?: ""
        // The extras above are read before this because startChatSession uses userQuery
        // and lectureType. The factory must be injected before the lazy viewModel is first
        // touched, which happens inside startChatSession.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // valueOf needs an exact, case-sensitive constant name and throws IllegalArgumentException
        // otherwise, so an unknown source crashes the launch.
        val chatScreenSource = LearningAssistantChatName.valueOf(source)
        startChatSession(chatScreenSource, courseId)

        setContent {
            val systemUiController = rememberSystemUiController()
            systemUiController.setSystemBarsColor(colorResource(id = R.color.black))
            val scope = rememberCoroutineScope()
            val scaffoldState = rememberScaffoldState()

            // The lambda given to the builder sends the navigator's back requests to the
            // activity's dispatcher.
            val navigator = LearningAssistantRouteNavigator.Builder {
                onBackPressedDispatcher.onBackPressed()
            }.build()
            // remember registers this callback once instead of on every recomposition. A back
            // request, including one from the navigator lambda above, reaches this callback and
            // closes the activity.
            remember { onBackPressedDispatcher.addCallback { finish() } }
            // showSnackbar suspends until the snackbar is dismissed, so it runs in the
            // composition's coroutine scope and callers are not blocked.
            fun showSnackbar(message: String) {
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(message, null, SnackbarDuration.Short)
                }
            }
            // Any new list emitted by messages triggers recomposition of the screen below.
            val message = viewModel.messages.collectAsState()

            AppTheme {
                Scaffold(
                    scaffoldState = scaffoldState
                ) { paddingValues ->
                    ModalBottomSheetLayout(
                        bottomSheetNavigator = navigator.bottomSheetNavigator,
                        modifier = Modifier.padding(paddingValues),
                        sheetShape = TopRoundedCornerShape
                    ) {
                        NavHost(
                            navController = navigator.navController,
                            startDestination = "main"
                        ) {
                            composable("main") {
                                // This model is rebuilt on every recomposition from the latest
                                // messages, and its role is always ASSISTANT.
                                val uiState = LearningAssistantChatUiModel(
                                    messages = message.value,
                                    role = LearningAssistantChatRole.ASSISTANT
                                )
                                // The keyboard is hidden before the chat is sent. The error and
                                // suggested-prompt states are read as snapshot values, so changes
                                // to them also recompose this screen.
                                LearningAssistantChatScreen(
                                    modifier = Modifier,
                                    routeNavigator = navigator,
                                    model = uiState,
                                    onSendChatClickListener = {
                                        Keyboard.hideKeyboard(this@LearningAssistantChatScreenActivity)
                                        viewModel.sendChat(it)
                                    },
                                    onFeedbackIconClickListener = { messageId, feedbackType ->
                                        viewModel.sendFeedback(messageId, feedbackType)
                                    },
                                    closeBottomSheet = navigator.closeBottomSheet,
                                    showSnackbar = ::showSnackbar,
                                    errorState = viewModel.errorState.value,
                                    onErrorRefreshClick = { startChatSession(chatScreenSource, courseId) },
                                    suggestedPromptsState = viewModel.suggestedPromptsState.value
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the context, query and lecture type on the view model, then calls
     * initializeChatSession. The context is the enum's name in lowercase, so IN_COURSE_CHAT
     * becomes "in_course_chat". The retry button calls this method again, which re-applies the
     * same values.
     */
    fun startChatSession(name: LearningAssistantChatName, courseId: Long) {
        viewModel.chatContext = name.name.lowercase()
        viewModel.query = userQuery
        viewModel.lectureTypeForAnalytics = lectureType
        viewModel.initializeChatSession(
            chatName = name,
            courseId = courseId
        )
        // Only in-course chats fetch suggested prompts, always with COURSE_TAKING_PAGE as the page
        // source.
        if (name == LearningAssistantChatName.IN_COURSE_CHAT) {
            viewModel.fetchSuggestedPrompt(
                chatName = name,
                pageSource = LearningAssistantSuggestedPromptPageSource.COURSE_TAKING_PAGE,
                courseId = courseId
            )
        }
    }
}
