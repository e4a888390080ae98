/*
 * Handles a submit press by picking one action from the shared quiz state. It does nothing when
 * there is no current question. Branches are tried in order: check the selected answer, finish on
 * the last question, advance to the next question, or otherwise submit with no answer.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessment
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState

internal class SubmitAnswerAction(
    private val currentQuestion: QuizAssessment?,
    private val state: QuizSplashState,
    private val submitAssessmentResponse: (QuizAssessment, String?, Long) -> Unit,
    private val updateShowAnswerMap: (String) -> Unit,
    private val onQuizCompletionNav: () -> Unit,
    private val getQuizProgress: (Long, Long, Long) -> Unit,
    private val nextQuestion: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        currentQuestion?.let { currentQuestion ->
            val selectedAnswerId = state.selectedAnswerId
            val assessmentId = state.assessmentId
            when {
                // Checking an answer both sends the response and marks that answer as shown, keyed
                // by the selected id as a string.
                selectedAnswerId != null && !state.isAnswerShown && !state.isSubmitting -> {
                    submitAssessmentResponse(currentQuestion, selectedAnswerId, assessmentId)
                    updateShowAnswerMap(state.selectedAnswerId.toString())
                }

                // Navigation to the completion screen is invoked before the progress request,
                // which gets the course, quiz and assessment ids.
                state.isLastQuestion() -> {
                    onQuizCompletionNav.invoke()
                    getQuizProgress.invoke(state.courseId, state.quizId, assessmentId)
                }

                // Any other case, such as nothing selected on a non-last question, submits a null
                // answer id.
                state.isAnswerChecked && state.hasNextQuestion -> nextQuestion()
                else -> submitAssessmentResponse(currentQuestion, null, assessmentId)
            }
        }
    }
}
