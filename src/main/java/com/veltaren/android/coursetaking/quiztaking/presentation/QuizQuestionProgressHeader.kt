/*
 * Lays out a full-width row with the quiz progress indicator on the left and an "x of y" count on
 * the right, both vertically centred. The count takes the current question number from the state
 * and the total from quizInfo.numAssessments, so the two must describe the same quiz.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizInfo
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.ufg.R

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun QuizQuestionProgressHeader(
    state: QuizSplashState,
    quizInfo: QuizInfo
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(id = R.dimen.common_side_padding_8),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the progress indicator all the width the count text does not need, so
        // the count keeps its natural width.
        QuizProgress(
            modifier = Modifier.weight(1f).wrapContentHeight(),
            state = state,
        )

        // With questionNumber 3 and numAssessments 10, x_of_y is formatted with the arguments 3
        // and 10; the 16dp start padding separates it from the indicator.
        Text(
            text = stringResource(R.string.x_of_y, state.questionNumber, quizInfo.numAssessments),
            modifier =
                Modifier.padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                ),
            style = AppTheme.typography.smallText,
        )
    }
}
