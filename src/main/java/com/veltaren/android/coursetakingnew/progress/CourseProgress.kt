/*
 * Shows how much of a course is done. While the curriculum is still loading it shows a centered
 * spinner; once loaded, CourseProgress counts completed lectures, leaving out assignments and
 * chapters, and passes the fraction and counts to ProgressContent. ProgressContent lays out a
 * title, a full-width bar, and two labels under the bar: a percentage at the start and a
 * done/total count at the end.
 */
package com.veltaren.android.coursetakingnew.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.curriculum.CurriculumState
import com.veltaren.android.ufg.R

@Composable
fun CourseProgress(
    modifier: Modifier,
    curriculumState: CurriculumState,
) {
    // Until the curriculum is fully loaded, the spinner fills the space, so partial counts are
    // never shown.
    if (!curriculumState.isFullyLoaded) {
        Box(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.common_side_padding_24))
                .fillMaxSize()
        ) {
            DayNightProgress(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        val curriculum = curriculumState.curriculum
        // Counts only entries that are complete and are neither assignments nor chapters; a null
        // curriculum or lecture list gives 0.
        val totalComplete = curriculum?.lectures?.count {
            it.isComplete() && !it.isAssignment && !it.isChapter
        } ?: 0
        // Same filter as above without the completion check. Complete entries are therefore a
        // subset, so the ratio stays within 0 to 1.
        val totalLectures = curriculum?.lectures?.count {
            !it.isAssignment && !it.isChapter
        } ?: 0
        // The zero guard keeps an empty course at 0 instead of NaN from 0/0; for example 3 of 8
        // gives 0.375.
        val percentComplete = if (totalLectures == 0) 0f else (totalComplete.toDouble() / totalLectures).toFloat()
        ProgressContent(modifier, percentComplete, totalComplete, totalLectures)
    }
}

@Composable
fun ProgressContent(
    modifier: Modifier = Modifier,
    percentComplete: Float = 0f,
    totalComplete: Int = 0,
    totalLectures: Int = 0,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Vertical chain: title above bar above labels. The two labels share one row below the
        // bar.
        val (title, progress, percent, item) = createRefs()
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(progress.top)
                }
                .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_16)),
            text = stringResource(id = R.string.course_progress),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.smallHeading
        )
        LinearProgressIndicator(
            modifier = Modifier
                .constrainAs(progress) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(percent.top)
                    // Stretches the bar between the parent's start and end instead of using its
                    // default width.
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_16)),
            progress = percentComplete,
            color = AppTheme.colors.clickableTextColor,
            backgroundColor = colorResource(id = R.color.gray_100)
        )
        // toInt truncates, so 0.375 shows as 37, not 38, and only a fully complete course reaches
        // 100.
        Text(
            modifier = Modifier.constrainAs(percent) {
                top.linkTo(progress.bottom)
                start.linkTo(parent.start)
            },
            text = stringResource(id = R.string.percent_complete, (percentComplete * 100).toInt()),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText
        )
        // Pinned to the end on the same row as the percentage, with text such as "3/8" from the
        // raw counts.
        Text(
            modifier = Modifier.constrainAs(item) {
                top.linkTo(progress.bottom)
                end.linkTo(parent.end)
            },
            text = stringResource(
                id = R.string.total_items,
                "${totalComplete}/${totalLectures}"
            ),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText
        )
    }
}
