/*
 * Renders the submit button's text, choosing one of three string resources from the shared quiz
 * state.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.ufg.R

internal class QuizSubmitLabel(private val state: QuizSplashState) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = stringResource(
                id = when {
                    // "Check answer" shows only when an answer is selected, not yet shown and not
                    // being submitted. These first two conditions match the first two branches of
                    // SubmitAnswerAction, in the same order.
                    state.selectedAnswerId != null &&
                        !state.isAnswerShown && !state.isSubmitting -> R.string.check_answer
                    state.isLastQuestion() -> R.string.view_results
                    else -> R.string.next
                }
            ),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_8)),
            style = AppTheme.typography.smallTextBold
        )
    }
}
