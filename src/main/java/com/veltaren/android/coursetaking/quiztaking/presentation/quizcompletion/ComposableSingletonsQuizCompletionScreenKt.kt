/*
 * Holds ready-made composable lambdas for the quiz completion screen, kept as object fields so
 * each lambda is created once and reused by callers. retryText draws the retry string in small
 * bold theme text, padded by the 8 side-padding dimension on every edge.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizcompletion

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

object ComposableSingletonsQuizCompletionScreenKt {
    val retryText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.retry),
            modifier = Modifier.padding(dimensionResource(R.dimen.common_side_padding_8)),
            style = AppTheme.typography.smallTextBold,
        )
    }

    val completionTextContent: @Composable () -> Unit = {
        quizCompletionText()
    }

    /**
     * Same body as completionTextContent; both render quizCompletionText with no arguments.
     */
    val otherCompletionTextContent: @Composable () -> Unit = {
        quizCompletionText()
    }
}
