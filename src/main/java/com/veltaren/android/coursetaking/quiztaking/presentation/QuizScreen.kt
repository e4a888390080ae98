/*
 * Renders one quiz question screen and wires it to QuizTakingViewModel. QuizQuestionScreen turns
 * view-model state and calls into plain lambdas, and QuizQuestionContent draws from those lambdas
 * alone. Answers are keyed by letter, so index 0 becomes "a", in both the state's selectedAnswers
 * map and the correct-response check. Selecting, submitting and revealing feedback each write a
 * new copy of the view model's state, and the content recomposes from it. Two chained effects turn
 * feedback changes into screen-reader announcements.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.veltaren.android.commonui.compose.PrimaryDayNightButtonDeprecated
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.util.AccessibilityHelper
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessment
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizLecture
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizLoading
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTakingViewModel
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTopBar
import com.veltaren.android.ufg.R
import kotlinx.coroutines.delay

/**
 * Shows feedback text with the same padding as button content, so it lines up with the answer
 * rows.
 */
@Composable
fun InstructorMessage(feedback: String) {
    Text(
        text = feedback,
        modifier = Modifier.padding(ButtonDefaults.ContentPadding),
        style = AppTheme.typography.smallText,
    )
}

@Composable
fun QuizQuestionContent(
    onQuizCompletionNav: () -> Unit,
    state: QuizSplashState,
    nextQuestion: () -> Unit,
    answerIndexToLetter: (Int) -> String,
    shouldShowCorrectLabel: (Int) -> Boolean,
    shouldShowIncorrectLabel: (Int) -> Boolean,
    handleAnswerClick: (Int) -> Unit,
    getRelatedQuizLecture: (QuizAssessment) -> QuizLecture?,
    submitAssessmentResponse: (QuizAssessment, String?, Long) -> Unit,
    updateShowAnswerMap: (String) -> Unit,
    getQuizProgress: (Long, Long, Long) -> Unit,
) {
    val quizInfo = state.quizInfo
    // currentIndex is treated as one-based: a currentIndex of 3 reads results[2].
    val questionNumber = state.currentIndex - 1
    val assessment = state.assessments?.results?.get(questionNumber)

    val correctAnswerMessage = stringResource(R.string.correct)
    val incorrectAnswerMessage = stringResource(R.string.try_again)
    val wellDoneQuiz = stringResource(R.string.well_done_quiz)

    val isCorrect = state.isCorrect
    val showFeedback = state.showExplanation

    // The announcement effect below resets this to null, so the same message can be announced
    // again later.
    var accessibilityMessage by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current

    // Handle Accessibility announcement
    LaunchedEffect(accessibilityMessage) {
        accessibilityMessage?.let {
            AccessibilityHelper.announceForAccessibility(context, it)
            // Resetting changes the effect key. The effect restarts, sees null and does nothing.
            // Without the reset, a repeated identical message would not change the key, so it
            // would not be announced again.
            accessibilityMessage = null // Reset message after announcement
        }
    }

    // Update accessibility message based on changes in isCorrect or showFeedback
    LaunchedEffect(isCorrect, showFeedback) {
        // Nothing is announced while feedback is hidden. The result is announced each time
        // feedback appears or isCorrect changes while feedback is shown.
        if (showFeedback) {
            // Short pause before announcing the result
            delay(100L)
            accessibilityMessage = if (isCorrect) {
                correctAnswerMessage
            } else {
                incorrectAnswerMessage
            }
        }
    }

    // Initialize the showAnswerMap
    if (assessment != null) {
        val showAnswerMap = state.selectedAnswers
        // The map is seeded only once, while it is empty. It is written in place, so every letter
        // of the current question starts as false, for example {"a": false, "b": false, "c":
        // false}. After that, updateShowAnswerMap sets single letters to true.
        if (showAnswerMap.isEmpty()) {
            assessment.prompt.answers.forEachIndexed { index, _ ->
                showAnswerMap[answerIndexToLetter(index)] = false
            }
        }
    }

    val questionText = assessment?.prompt?.question
    val answerChoiceList = assessment?.prompt?.answers

    val activity = LocalContext.current as? Activity

    // Back closes the whole activity instead of stepping back through earlier questions.
    BackHandler {
        activity?.finish()
    }

    Scaffold(topBar = {
        QuizTopBar(quizInfo?.title ?: "")
    }) { padding ->

        LaunchedEffect(state.submitQuizError) {
            // The effect restarts only when submitQuizError changes, so the toast appears once
            // each time the flag flips to true.
            if (state.submitQuizError) {
                // This runs once each time submitError becomes true.
                Toast.makeText(
                    context,
                    R.string.problem_submitting_answer,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // If loading has finished but quizInfo is still null, the scaffold shows only the top bar.
        if (state.isLoading) {
            QuizLoading()
        } else if (quizInfo != null) {
            Column(
                modifier = Modifier.padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.common_side_padding_16),
                        )
                        .weight(1f),
                    content = QuizQuestionItems(
                        state, quizInfo, questionText ?: "", answerChoiceList, shouldShowCorrectLabel, shouldShowIncorrectLabel,
                        handleAnswerClick, answerIndexToLetter, assessment, getRelatedQuizLecture,
                    ),
                )

                Divider(
                    color = colorResource(id = R.color.gray_200),
                    thickness = dimensionResource(R.dimen.common_side_padding_1),
                )

                Row(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_16)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimaryDayNightButtonDeprecated(
                        modifier = Modifier.weight(0.5f),
                        onClick = SubmitAnswerAction(
                            assessment, state, submitAssessmentResponse, updateShowAnswerMap, onQuizCompletionNav, getQuizProgress, nextQuestion,
                        ),
                        content = QuizSubmitLabel(state),
                        showLoader = state.isSpinnerVisible,
                    )
                }
            }
        }
    }
}

@Composable
fun QuizQuestionScreen(onQuizCompletionNav: () -> Unit, quizViewModel: QuizTakingViewModel) {

    // Each lambda reads getState() again when it is called, so it sees the latest state and not
    // the state from composition time.
    QuizQuestionContent(
        onQuizCompletionNav = onQuizCompletionNav,
        state = quizViewModel.getState(),
        nextQuestion = {
            quizViewModel.moveToFirstUnanswered()
        },
        answerIndexToLetter = {
                index ->
            "abcdefghijklmnopqrstuvwxyz"[index].toString()
        },
        shouldShowCorrectLabel = { index ->
            val answer = "abcdefghijklmnopqrstuvwxyz"[index].toString()
            if (quizViewModel.getState().selectedAnswer == answer &&
                quizViewModel.getState().currentAssessment()?.correctResponse == answer &&
                quizViewModel.getState().isSubmitted &&
                quizViewModel.getState().showExplanation
            ) {
                // Besides returning true, this records isCorrect in the state. After that,
                // handleAnswerClick ignores taps and the feedback announcement uses the correct
                // message.
                quizViewModel.state.value = quizViewModel.getState().copy(isCorrect = true)
                true
            } else {
                false
            }
        },
        shouldShowIncorrectLabel = { index ->
            quizViewModel.getState().selectedAnswers["abcdefghijklmnopqrstuvwxyz"[index].toString()] == true
        },
        handleAnswerClick = {
                index ->
            if (!quizViewModel.getState().isCorrect) {
                val selectedAnswer = "abcdefghijklmnopqrstuvwxyz"[index].toString()
                if (quizViewModel.getState().selectedAnswer == selectedAnswer) {
                    // Tapping the selected answer again clears the selection
                    quizViewModel.state.value = quizViewModel.getState().copy(selectedAnswer = null)
                    if (!quizViewModel.getState().isSubmitted) {
                        quizViewModel.state.value = quizViewModel.getState().copy(selectedAnswer = null)
                    }
                } else {
                    // Choosing a different letter also hides any explanation from the earlier
                    // choice.
                    quizViewModel.state.value =
                        quizViewModel.getState().copy(selectedAnswer = selectedAnswer, showExplanation = false)
                }
            }
        },
        getRelatedQuizLecture = {
                quizAssessment ->
            quizAssessment.relatedLectures.firstOrNull()
        },
        submitAssessmentResponse = {
                quizAssessment, response, index ->
            quizViewModel.submitAssessmentResponse(quizAssessment, response, index)
        },
        updateShowAnswerMap = {
                answer ->
            val updatedMap = quizViewModel.getState().selectedAnswers.toMutableMap()
            updatedMap[answer] = true
            quizViewModel.state.value = quizViewModel.getState().copy(selectedAnswers = updatedMap)
        },
        getQuizProgress = {
            courseId, quizId, index ->
            quizViewModel.getQuizProgress(courseId, quizId, index, null)
        }
    )
}

@Composable
fun RelatedLecture(relatedLecture: QuizLecture) {
    val modifier = Modifier.padding(ButtonDefaults.ContentPadding)
    val style = AppTheme.typography.smallText
    val color = colorResource(R.color.daynight_related_lecture)

    // Builds one string in two spans. The first holds the formatted "lecture discussed" text with
    // the lecture number and an empty style. The second holds the title in the small-text font
    // family. The color and style passed to Text below apply across both spans.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
            ),
        ) {
            append(stringResource(R.string.lecture_discussed, relatedLecture.lectureNum))
        }

        withStyle(
            style = SpanStyle(
                fontFamily = AppTheme.typography.smallText.fontFamily,
            ),
        ) {
            // A null title adds nothing, so only the lecture-number text is shown.
            append(relatedLecture.title ?: "")
        }
    }

    Text(text = text, modifier = modifier, color = color, style = style)
}
