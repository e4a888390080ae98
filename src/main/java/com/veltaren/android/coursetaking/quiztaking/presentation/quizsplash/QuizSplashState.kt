package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import android.os.Parcelable
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessment
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessments
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizInfo
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizProgress
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

/**
 * Everything the quiz splash, question and completion screens show. currentIndex is 1-based;
 * progressMap is keyed by the 0-based position in assessments.results.
 */
@Parcelize
data class QuizSplashState(
    val courseId: Long = -1L,
    val quizId: Long = -1L,
    val userId: Long = -1L,
    val quizInfo: QuizInfo? = null,
    val quizInfoFetched: Boolean? = null,
    val quizAttemptFetched: Boolean? = null,
    val quizAttemptId: Long = -1L,
    val quizStartedState: QuizAttemptState = NotFetched,
    val assessments: QuizAssessments? = null,
    val quizProgress: QuizProgress? = null,
    val progressMap: MutableMap<Int, QuizQuestionState> = mutableMapOf(),
    val currentIndex: Int = 1,
    val quizTimer: Instant = Instant.now(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val startQuizError: Boolean = false,
    val hasShownError: Boolean = false,
    val selectedAnswer: String? = null,
    val isCorrect: Boolean = false,
    val acceptedCorrectResponse: String? = null,
    val selectedAnswers: MutableMap<String, Boolean> = mutableMapOf(),
    val isSubmitted: Boolean = false,
    val isSubmitting: Boolean = false,
    val isAnswerLocked: Boolean = false,
    val showAnswerResult: Boolean = false,
    val showExplanation: Boolean = false,
    val isSpinnerVisible: Boolean = false,
    val submitQuizError: Boolean = false,
    val submitFinished: Boolean = true,
) : Parcelable {

    /** The splash's name for the attempt state. */
    val attempt: QuizAttemptState get() = quizStartedState

    /** null while loading, true after a failed quiz-info fetch. */
    val infoError: Boolean? get() = quizInfoFetched?.not()

    val assessmentsError: Boolean get() = startQuizError

    /** The assessment shown at the 1-based currentIndex, or null when out of range. */
    fun currentAssessment(): QuizAssessment? = assessments?.results?.getOrNull(currentIndex - 1)

    val selectedAnswerId: String? get() = selectedAnswer

    /** The answer sent for the current question. */
    val submittedAnswer: String? get() = acceptedCorrectResponse

    val isAnswerShown: Boolean get() = showAnswerResult

    val isAnswerChecked: Boolean get() = showAnswerResult

    /** The attempt the answers are sent to. */
    val assessmentId: Long get() = quizAttemptId

    /** The 1-based number of the question shown. */
    val questionNumber: Int get() = currentIndex

    val questionStates: Map<Int, QuizQuestionState> get() = progressMap

    /** True once every question of the quiz has an answer (or was skipped). */
    fun isLastQuestion(): Boolean =
        assessments?.results?.indices?.all { progressMap[it] != null && progressMap[it] != QuizQuestionState.UNANSWERED } == true

    val hasNextQuestion: Boolean get() = !isLastQuestion()

    /** Finished once the attempt is complete. */
    fun isFinished(): Boolean = quizStartedState is Complete

    enum class QuizQuestionState { UNANSWERED, CORRECT, INCORRECT, SKIPPED, MULTIPLE_ANSWERS }
}
