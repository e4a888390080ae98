package com.veltaren.android.coursetaking.quiztaking.presentation.quizcompletion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.PrimaryDayNightButtonDeprecated
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.quiztaking.presentation.QuizProgress
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizLoading
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTakingViewModel
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTopBar
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.Started
import com.veltaren.android.ufg.R

/**
 * The result of the attempt: the per-question progress bar and the number answered right out of the
 * quiz's questions; retry starts a new attempt and goes back to the questions.
 */
@Composable
fun showQuizCompletionScreen(retakeQuizButtonPressed: () -> Unit, quizViewModel: QuizTakingViewModel) {
    val state = quizViewModel.state.value
    val quizProgress = state.quizProgress
    Scaffold(topBar = { QuizTopBar(state.quizInfo?.title ?: "") }) { padding ->
        if (quizProgress == null || state.quizInfo == null) {
            QuizLoading()
        } else {
            Column(
                modifier = Modifier.padding(padding).padding(dimensionResource(R.dimen.common_side_padding_16)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                QuizProgress(state = state)
                Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
                ComposableSingletonsQuizCompletionScreenKt.completionTextContent()
                Text(
                    text = stringResource(R.string.quiz_completion_score, quizProgress.numCorrectAnswers, state.quizInfo.numAssessments),
                    style = AppTheme.typography.mediumText,
                )
                Spacer(Modifier.weight(1f, true))
                PrimaryDayNightButtonDeprecated(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        retakeQuizButtonPressed()
                        quizViewModel.state.value = quizViewModel.getState().copy(progressMap = mutableMapOf(), currentIndex = 1, quizStartedState = Started())
                        quizViewModel.startQuiz(state.courseId, state.quizId)
                    },
                    content = ComposableSingletonsQuizCompletionScreenKt.retryText,
                )
            }
        }
    }
}

@Composable
fun quizCompletionText() {
    Text(text = stringResource(R.string.well_done_quiz), style = AppTheme.typography.mediumHeading)
}
