/*
 * Renders the quiz splash screen from the view model's current state: a top bar titled with the
 * quiz title, and a body that is a load-error toast, a retry view, the quiz details with one
 * action button, or a loading indicator. QuizInfo picks the body from the state's error, loading
 * and attempt fields, then hands the state to QuizInfoContent. QuizInfoContent uses the attempt
 * state to choose both the button label and the view model call made on click. In each click
 * branch the navigation callback runs before the view model call.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ireward.htmlcompose.HtmlText
import com.veltaren.android.commonui.compose.PrimaryDayNightButtonDeprecated
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.quiztaking.composable.ErrorView
import com.veltaren.android.ufg.R

/**
 * Picks one body from the state, and the first matching branch wins. The toast branch is taken
 * only when info failed to load and the error has not been shown yet. If no
 * branch matches, the scaffold body stays empty.
 */
@Composable
fun QuizInfo(
    onQuizStart: () -> Unit,
    onViewResults: () -> Unit,
    quizViewModel: QuizTakingViewModel,
) {
    val state = quizViewModel.state.value
    val quizAttemptState = state.attempt
    val quizInfo = state.quizInfo

    // The top bar is drawn in every state, with an empty title until quiz info exists. Since
    // infoError is compared with true and false explicitly, a null infoError matches neither error
    // branch and falls through to the content or loading checks.
    Scaffold(
        topBar = {
            QuizTopBar(
                title = quizInfo?.title ?: "",
            )
        }
    ) { padding ->
        if (state.infoError == true && !state.hasShownError) {
            // Conditionally display a Toast based on the error state
            val context = LocalContext.current
            // Keyed on Unit, the effect runs once each time this branch enters the composition,
            // not on every recomposition, so the toast is not repeated while the branch stays
            // shown.
            LaunchedEffect(Unit) {
                Toast.makeText(context, R.string.problem_loading_quiz, Toast.LENGTH_SHORT).show()
            }
        } else if (state.infoError == false && state.assessmentsError == true) {
            // Assessment-specific error: Show a retry UI with a direct retry button
            ErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding),
                onRefresh = {
                    quizViewModel.loadQuizInfoAndAttempt(quizViewModel.getState().courseId, quizViewModel.getState().quizId)
                }
            )
        } else if (!state.isLoading && quizInfo != null && quizAttemptState != NotFetched) {
            // Display Quiz Content
            QuizInfoContent(onQuizStart, onViewResults, quizViewModel, state)
        } else if (state.isLoading) {
            // Loading State
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(padding), contentAlignment = Alignment.Center) {
                if (state.isLoading) {
                    QuizLoading()
                }
            }
        }
    }
}

/**
 * A flat bar (zero elevation) on the theme background colour, with the title text centred.
 */
@Composable
fun QuizTopBar(title: String) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading,
                textAlign = TextAlign.Center,
            )
        },
        backgroundColor = AppTheme.colors.colorBackground,
        elevation = 0.dp,
    )
}

/**
 * Lays out the quiz title, its position label and its HTML description, with one button at the
 * bottom whose label and action both follow the attempt state. QuizInfo only calls it once quiz
 * info is loaded and the attempt has been fetched.
 */
@Composable
fun QuizInfoContent(
    onQuizStart: () -> Unit,
                    onViewResults: () -> Unit,
    quizViewModel: QuizTakingViewModel,
    state: QuizSplashState,
) {
    val quizAttemptState = state.attempt
    val quizInfo = state.quizInfo
    val title = quizInfo?.title ?: ""
    val description = quizInfo?.description ?: ""
    // The -1L fallback is only reached if quiz info is null, which QuizInfo's content branch rules
    // out.
    val id = quizInfo?.id ?: -1L

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.mediumText,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
        // Both format arguments are strings built with toString, so an objectIndex of 2 and a
        // numAssessments of 5 become "2" and "5". A null quiz info would give the text "null" for
        // each.
        Text(
            text = stringResource(
                R.string.quiz_number,
                quizInfo?.objectIndex.toString(),
                quizInfo?.numAssessments.toString()
            ),
            style = AppTheme.typography.smallHeading
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
        HtmlText(
            text = description,
        )
        // Takes the column's leftover height, pushing the button below it to the bottom.
        Spacer(Modifier.weight(1f, true))

        PrimaryDayNightButtonDeprecated(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                if (quizAttemptState is Complete) {
                    onViewResults()
                    // A finished attempt is passed to resumeQuiz together with the stored attempt
                    // id, after navigating to the results.
                    quizViewModel.resumeQuiz(state.courseId,
                        id, state.quizAttemptId, quizAttemptState)
                } else if (quizAttemptState is Started) {
                    onQuizStart()
                    quizViewModel.resumeQuiz(state.courseId,
                        id, state.quizAttemptId, quizAttemptState)
                } else {
                    // Covers every attempt state other than Complete and Started: it opens a new
                    // quiz for this course and quiz id, then records that the quiz was started.
                    onQuizStart()
                    quizViewModel.startQuiz(state.courseId, id)
                    quizViewModel.trackQuizStarted()
                }
            },
            content = {
                val buttonText = if (quizAttemptState is Complete) {
                    // The label follows the click branches: Complete shows view results, Started
                    // shows resume, and any other state shows start quiz.
                    R.string.view_results
                } else if (quizAttemptState is NoAttempt || quizAttemptState !is Started) {
                    R.string.start_quiz
                } else {
                    R.string.resume
                }
                Text(
                    text = stringResource(buttonText),
                    modifier = Modifier.padding(dimensionResource(R.dimen.common_side_padding_8)),
                    style = AppTheme.typography.smallTextBold,
                )
            }
        )
    }
}
