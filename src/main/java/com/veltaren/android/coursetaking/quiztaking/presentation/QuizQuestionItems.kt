/*
 * Builds the lazy-list rows for one quiz question, in this order: a header, a progress row, a
 * spacer, the question title, another spacer, and then the answer buttons. The caller passes in
 * shared state and callbacks. The per-index callbacks decide which answers carry a correct or
 * incorrect label, and those flags, together with the state, set each button's opacity and
 * background. All answer buttons sit in a single lazy item, so they are composed together rather
 * than as separate list rows.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessment
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizInfo
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizLecture
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.ufg.R

/**
 * Implements Function1<LazyListScope, Unit>, which is the same type as LazyListScope.() -> Unit,
 * so an instance can be passed wherever such a content lambda is accepted.
 */
internal class QuizQuestionItems(
    private val state: QuizSplashState,
    private val quizInfo: QuizInfo,
    private val question: String,
    private val answerChoices: List<String>?,
    private val shouldShowCorrectLabel: (Int) -> Boolean,
    private val shouldShowIncorrectLabel: (Int) -> Boolean,
    private val handleAnswerClick: (Int) -> Unit,
    private val answerIndexToLetter: (Int) -> String,
    private val currentQuestion: QuizAssessment?,
    private val getRelatedQuizLecture: (QuizAssessment) -> QuizLecture?
) : Function1<LazyListScope, Unit> {

    /**
     * Each call adds the rows again in the same fixed order, and that order is their top-to-bottom
     * order on screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            QuizQuestionProgressHeader(
                state = state,
                quizInfo = quizInfo
            )
        }
        lazyListScope.item {
            QuizProgress(
                state = state
            )
        }
        lazyListScope.item {
            // The spacers are separate lazy items, and each uses the same 16 padding dimension.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        }
        lazyListScope.item {
            QuizQuestionTitle(
                question = question
            )
        }
        lazyListScope.item {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        }
        lazyListScope.item {
            // When answerChoices is null, this item is still added but emits nothing, so no answer
            // buttons appear.
            answerChoices?.forEachIndexed { answerIndex, answerChoice ->
                val isCorrect = shouldShowCorrectLabel(answerIndex)
                val isIncorrect = shouldShowIncorrectLabel(answerIndex)
                // Correct answers stay opaque; other answers dim when wrongly flagged but not picked, or while the answer is shown
                val alpha = when {
                    isCorrect -> 1f
                    // For example, if index 2 is flagged incorrect and answerIndexToLetter(2)
                    // differs from submittedAnswer, alpha is 0.5. If it matches the submitted
                    // answer, the check falls through to isAnswerShown.
                    isIncorrect && state.submittedAnswer != answerIndexToLetter(answerIndex) -> 0.5f
                    state.isAnswerShown -> 0.5f
                    else -> 1f
                }
                // The correct colour wins when both flags are true. A null value leaves the
                // button's default background.
                val backgroundColor = when {
                    isCorrect -> R.color.quiz_answer_button_background_color_correct
                    isIncorrect -> R.color.quiz_answer_button_background_color_incorrect
                    else -> null
                }
                // The click lambda is remembered with handleAnswerClick and answerIndex as keys,
                // so recomposition reuses it until either of them changes.
                SecondaryDayNightButton(
                    onClick = remember(handleAnswerClick, answerIndex) { { handleAnswerClick(answerIndex) } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(1.dp, 1.dp),
                    backgroundColor = backgroundColor,
                    alpha = alpha,
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // This requires currentQuestion to be non-null whenever answerChoices is
                    // non-empty, because the !! throws a NullPointerException otherwise.
                    QuizAnswerContent(
                        showCorrectLabel = isCorrect,
                        showIncorrectLabel = isIncorrect,
                        currentQuestion = currentQuestion!!,
                        index = answerIndex,
                        getRelatedQuizLecture = getRelatedQuizLecture,
                        state = state,
                        answerIndexToLetter = answerIndexToLetter,
                        handleAnswerClick = handleAnswerClick,
                        answerChoice = answerChoice
                    )
                }
                // A spacer follows every button, including the last one.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            }
        }
    }
}
