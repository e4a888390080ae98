/*
 * Draws a quiz's progress as one row of equal-width colored bars, one per assessment in the quiz
 * splash state. The bar count comes from the quiz info, and each bar's color comes from the
 * per-question state at the same index, so the two must line up.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.ufg.R

@Composable
internal fun QuizProgress(
    modifier: Modifier = Modifier,
    state: QuizSplashState,
) {
    // The caller's modifier sizes the row, and the zero-width weighted segments split that width
    // evenly, so with four questions each segment takes a quarter.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The double-bang throws if quiz info or its count is null, so this must only be composed
        // once quiz info is loaded.
        val numAssessments = state.quizInfo?.numAssessments!!
        // One equally weighted segment per question, colored by its state
        repeat(numAssessments) { index ->
            Box(
                modifier = Modifier
                    .width(0.dp)
                    .height(dimensionResource(id = R.dimen.common_side_padding_8))
                    .weight(1f)
                    .background(
                        when (state.questionStates[index]) {
                            // Unanswered, skipped and null states share one gray, so only answered
                            // outcomes stand out.
                            QuizSplashState.QuizQuestionState.UNANSWERED -> colorResource(id = R.color.gray_100)
                            QuizSplashState.QuizQuestionState.CORRECT -> colorResource(id = R.color.teal_200)
                            QuizSplashState.QuizQuestionState.INCORRECT -> colorResource(id = R.color.red_300)
                            QuizSplashState.QuizQuestionState.MULTIPLE_ANSWERS -> colorResource(id = R.color.orange_200)
                            QuizSplashState.QuizQuestionState.SKIPPED -> colorResource(id = R.color.gray_100)
                            null -> colorResource(id = R.color.gray_100)
                        }
                    ),
            )
        }
    }
}
