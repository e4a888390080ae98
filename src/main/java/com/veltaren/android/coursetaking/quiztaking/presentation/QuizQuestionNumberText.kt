/*
 * Shows the current question number as a small heading by passing state.questionNumber as the
 * format argument of the quiz_question_number string resource. It reads nothing else from the
 * state and takes no click or layout input.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.ufg.R

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun QuizQuestionNumberText(
    state: QuizSplashState
) {
    Text(
        text =
            stringResource(
                R.string.quiz_question_number,
                state.questionNumber,
            ),
        style = AppTheme.typography.smallHeading,
    )
}
