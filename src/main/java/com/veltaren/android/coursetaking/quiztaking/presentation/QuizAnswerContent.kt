/*
 * Renders one answer choice of a quiz question as a row: a radio button, the choice's HTML text
 * with paragraph tags stripped, and an optional correct or try-again label with an icon. The radio
 * is selected when the state's selected answer equals the letter the caller maps this index to.
 * Clicking it calls the handler with the index. Once either label is shown, the feedback at the
 * same index and any related lecture appear beneath the row.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ireward.htmlcompose.HtmlText
import com.veltaren.android.commonui.compose.DayNightRadio
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessment
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizLecture
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.stripParagraphTags
import com.veltaren.android.ufg.R

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun QuizAnswerContent(
    showCorrectLabel: Boolean,
    showIncorrectLabel: Boolean,
    currentQuestion: QuizAssessment,
    index: Int,
    getRelatedQuizLecture: (QuizAssessment) -> QuizLecture?,
    state: QuizSplashState,
    answerIndexToLetter: (Int) -> String,
    handleAnswerClick: (Int) -> Unit,
    answerChoice: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selection compares letters, not indices: if answerIndexToLetter(2) returns "C", this
            // radio is selected only while state.selectedAnswer is "C".
            DayNightRadio(
                selected = state.selectedAnswer == answerIndexToLetter(index),
                onClick = remember(handleAnswerClick, index) { AnswerClickActionInner(index, handleAnswerClick) },
            )

            // weight(1f) gives the text whatever width the radio, spacer and any label leave, so a
            // long choice wraps instead of pushing the label out of the row.
            HtmlText(
                text = answerChoice.stripParagraphTags(),
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = dimensionResource(id = R.dimen.common_side_padding_18),
                        ),
                style = AppTheme.typography.mediumText,
            )

            Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))

            // Because of the else-if, at most one label is shown, and the correct label wins when
            // both flags are true.
            if (showCorrectLabel) {
                Row {
                    Text(
                        text = stringResource(id = R.string.correct),
                        style = AppTheme.typography.smallText,
                    )

                    Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_8)))

                    Image(
                        painter = painterResource(id = R.drawable.quiz_correct),
                        contentDescription = null,
                    )
                }
            } else if (showIncorrectLabel) {
                Row {
                    Text(
                        text = stringResource(id = R.string.try_again),
                        style = AppTheme.typography.smallText,
                    )

                    Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_8)))

                    Image(
                        painter = painterResource(id = R.drawable.quiz_incorrect),
                        contentDescription = null,
                    )
                }
            }
        }

        // The feedback and related-lecture block appears exactly when a label is shown in the row
        // above.
        if (showCorrectLabel || showIncorrectLabel) {
            // Feedback for this answer choice, shown once the answer has been checked
            currentQuestion.prompt.feedbacks?.getOrNull(index)?.let {
                // A missing feedback list, an index past its end, or an empty entry all render
                // nothing, because getOrNull returns null for out-of-range indices.
                if (it.isNotEmpty()) {
                    InstructorMessage(feedback = it)
                }
            }

            // The lecture is looked up from the whole question rather than from this choice, so
            // every labelled row shows the same related lecture.
            getRelatedQuizLecture(currentQuestion)?.let {
                RelatedLecture(it)
            }
        }
    }
}
