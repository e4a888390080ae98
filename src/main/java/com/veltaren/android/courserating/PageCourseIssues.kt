/*
 * Draws a full-screen, white course-rating page: a centred question, a thumbs-up and thumbs-down
 * pair, and four issue checkboxes. It holds no state of its own. What is selected and checked
 * comes in through mobileSelected and mobileQuestions, and every tap is only passed out through
 * onEasy, onHard or onItemChecked. The caller must update those two values and recompose for any
 * change to appear on screen.
 */
package com.veltaren.android.courserating

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.veltaren.android.commonui.compose.DayNightCheckboxText
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * Every parameter has a default, so it can be called with no arguments and then shows neither
 * thumb selected and no box checked; mobileQuestions is only read here, never changed.
 */
@Composable
fun PageCourseIssues(
    mobileSelected: CourseMobileWatch = CourseMobileWatch.UNSELECTED,
    mobileQuestions : List<Int> = mutableListOf<Int>(),
    onEasy : () -> Unit = {},
    onHard : () -> Unit = {},
    onItemChecked: (Int) -> Unit = {},
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width comes from a dimension resource, so long question text wraps inside that width
        // and stays centred instead of spanning the whole column.
        Text(
            text = stringResource(id = R.string.course_easy_on_mobile),
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.common_side_padding_300))
                .padding(top = dimensionResource(id = R.dimen.common_side_padding_60)),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
        )

        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    top = dimensionResource(id = R.dimen.common_side_padding_22),
                    end = dimensionResource(id = R.dimen.common_side_padding_16)
                )
        ) {
            // The selected drawable is shown only when mobileSelected is EASY; UNSELECTED or HARD
            // both give the unselected thumb-up.
            Image(
                painter = painterResource(
                    if (mobileSelected == CourseMobileWatch.EASY) {
                        R.drawable.ic_thumb_up_selected
                    } else {
                        R.drawable.ic_thumb_up_unselected
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.common_side_padding_80))
                    .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_10))
                    .clickable {
                        // The tap just reports upward; the icon keeps its old drawable until the
                        // caller passes EASY back in mobileSelected.
                        onEasy()
                    },
            )

            // Mirrors the thumb-up logic for HARD; since mobileSelected holds one value, at most
            // one thumb can show as selected at a time.
            Image(
                painter = painterResource(
                    if (mobileSelected == CourseMobileWatch.HARD) {
                        R.drawable.ic_thumb_down_selected
                    } else {
                        R.drawable.ic_thumb_down_unselected
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.common_side_padding_80))
                    .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_10))
                    .clickable {
                        onHard()
                    }
            )
        }

        Text(
            text = stringResource(id = R.string.did_you_run_into_problems),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.common_side_padding_28)),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )

        // Each box is checked when its CourseIssue int is in mobileQuestions; a duplicate entry
        // still shows as just checked, since only membership is tested.
        Column {
            // Only this first checkbox gets top padding, so it separates the group from the prompt
            // above while the rest stack directly beneath it.
            DayNightCheckboxText(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.common_side_padding_18)),
                checkboxText = stringResource(R.string.hard_to_see_details),
                onCheckChange = {
                    onItemChecked(CourseIssue.HardToSee.int)
                },
                isChecked = mobileQuestions.contains(CourseIssue.HardToSee.int)
            )

            // The change lambda sends only the issue's int, never a checked flag, so the caller
            // must decide whether to add or remove it.
            DayNightCheckboxText(
                checkboxText = stringResource(R.string.videos_too_long),
                onCheckChange = {
                    onItemChecked(CourseIssue.VideoTooLong.int)

                },
                isChecked = mobileQuestions.contains(CourseIssue.VideoTooLong.int)

            )

            DayNightCheckboxText(
                checkboxText = stringResource(R.string.content_unsupported),
                onCheckChange = {
                    onItemChecked(CourseIssue.ContentUnsupported.int)
                },
                isChecked = mobileQuestions.contains(CourseIssue.ContentUnsupported.int)
            )

            // For example, with mobileQuestions holding only DesktopNeeded.int, this is the only
            // box drawn checked; tapping it calls onItemChecked with that same int.
            DayNightCheckboxText(
                checkboxText = stringResource(R.string.desktop_applications_needed),
                onCheckChange = {
                    onItemChecked(CourseIssue.DesktopNeeded.int)
                },
                isChecked = mobileQuestions.contains(CourseIssue.DesktopNeeded.int)
            )
        }

    }
}
