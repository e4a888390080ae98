/*
 * Draws the one call-to-action row on a course overview screen, which either starts the course or
 * resumes the current lecture. The internal StartLectureButton pulls plain values out of
 * OverviewState and CourseState and hands them to a private overload. That overload shows the
 * start-course variant until the course has started, and otherwise picks a per-kind composable by
 * LectureKind. Each per-kind composable only chooses an icon and a title string, sometimes a start
 * or resume variant or one with a formatted remaining time. All of them draw through ButtonContent
 * with the lecture title as subtitle and the same click callback, and nothing here keeps state
 * between recompositions.
 */
package com.veltaren.android.coursetakingnew.overview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.ufg.R

/**
 * The title embeds the formatted remaining time, and unlike the video variant it has no resume
 * wording, so an article reads the same whether or not it was started.
 */
@Composable
private fun ArticleLecture(
    remainingDurationSec: Int,
    modifier: Modifier,
    lectureTitle: String,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    ButtonContent(
        modifier,
        R.drawable.icon_article,
        stringResource(id = R.string.start_article, formatRemainingTime(remainingDurationSec)),
        lectureTitle
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

/**
 * The title is built from contextInfo rather than the duration, and like the article variant it
 * has no started or resume distinction.
 */
@Composable
private fun AssignmentLecture(
    modifier: Modifier,
    lectureTitle: String,
    contextInfo: String,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    ButtonContent(
        modifier,
        R.drawable.icon_quiz,
        stringResource(id = R.string.start_assignment, contextInfo),
        lectureTitle
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

/**
 * Shared layout for every variant: an icon on the left and a column of title and optional
 * subtitle, all in one colored full-width row that runs onClick when tapped.
 */
@Composable
private fun ButtonContent(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    subTitle: String? = null,
    onClick: () -> Unit
) {
    // The background comes before the padding, so the color fills the whole width including the 16
    // end padding; the row adds no start padding because the icon's own padding gives that
    // spacing.
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.udemy_color))
            .fillMaxWidth()
            .padding(end = dimensionResource(id = R.dimen.common_side_padding_16))
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon gets 16 of padding on every side and is centered vertically, overriding the
        // row's Top alignment; every variant uses the same play-button content description
        // whatever icon is drawn.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = stringResource(id = R.string.play_button_content_description),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
            tint = colorResource(id = R.color.white)
        )
        // Also centered per child, so the text block lines up with the icon whether it holds one
        // line or two.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // Kept to one line with an ellipsis, so a long localized title cannot grow the row's
            // height.
            Text(
                text = title,
                color = colorResource(id = R.color.white),
                style = AppTheme.typography.mediumHeading,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Only StartCourseButton leaves the subtitle null, so only it draws a single-line row;
            // the subtitle shows at half opacity.
            if (subTitle != null) {
                Text(
                    text = subTitle,
                    modifier = Modifier.alpha(.5f),
                    color = colorResource(R.color.white),
                    style = AppTheme.typography.smallHeading,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Same shape as the assignment variant, with the coding icon and its own string around
 * contextInfo.
 */
@Composable
private fun CodingExerciseLecture(
    modifier: Modifier,
    lectureTitle: String,
    contextInfo: String,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    ButtonContent(
        modifier,
        R.drawable.icon_coding,
        stringResource(id = R.string.start_coding_exercise, contextInfo),
        lectureTitle
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

@Composable
private fun PracticeTestLecture(
    modifier: Modifier,
    lectureTitle: String,
    contextInfo: String,
    isLectureStarted: Boolean,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    // The started flag picks resume or start wording, and both strings take contextInfo as their
    // argument.
    val lectureStartButtonTitle = if (isLectureStarted) {
        stringResource(id = R.string.resume_practice_test, contextInfo)
    } else {
        stringResource(id = R.string.start_practice_test, contextInfo)
    }

    ButtonContent(
        modifier,
        R.drawable.icon_quiz,
        lectureStartButtonTitle,
        lectureTitle
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

@Composable
private fun QuizLecture(
    modifier: Modifier,
    lectureTitle: String,
    contextInfo: String,
    isLectureStarted: Boolean,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    // Same start or resume choice as the practice test, with the quiz question strings.
    val lectureStartButtonTitle = if (isLectureStarted) {
        stringResource(id = R.string.resume_quiz_questions, contextInfo)
    } else {
        stringResource(id = R.string.start_quiz_questions, contextInfo)
    }

    ButtonContent(
        modifier,
        R.drawable.icon_quiz,
        lectureStartButtonTitle,
        lectureTitle
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

/**
 * Used only once the course has started; it routes the lecture's values to the variant for its
 * kind.
 */
@Composable
private fun ResumeCourseButton(
    modifier: Modifier,
    lectureTitle: String,
    remainingDurationSec: Int,
    isLectureStarted: Boolean,
    contextInfo: String,
    lectureKind: LectureKind,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    // Six kinds are matched, and the else branch draws nothing, so any other LectureKind leaves no
    // button on screen.
    when (lectureKind) {
        LectureKind.VIDEO -> {
            // Arguments are positional and VideoLecture takes the duration first and the started
            // flag last, unlike the other variants, so reordering parameters there must be matched
            // here.
            VideoLecture(
                remainingDurationSec,
                modifier,
                lectureTitle,
                openLectureViewerAndStartCurrentLecture,
                isLectureStarted
            )
        }
        LectureKind.QUIZ -> {
            QuizLecture(
                modifier,
                lectureTitle,
                contextInfo,
                isLectureStarted,
                openLectureViewerAndStartCurrentLecture
            )
        }
        LectureKind.ARTICLE -> {
            ArticleLecture(
                remainingDurationSec,
                modifier,
                lectureTitle,
                openLectureViewerAndStartCurrentLecture
            )
        }
        LectureKind.ASSIGNMENT -> {
            AssignmentLecture(
                modifier,
                lectureTitle,
                contextInfo,
                openLectureViewerAndStartCurrentLecture
            )
        }
        LectureKind.CODING_EXERCISE -> {
            CodingExerciseLecture(
                modifier,
                lectureTitle,
                contextInfo,
                openLectureViewerAndStartCurrentLecture
            )
        }
        LectureKind.PRACTICE_TEST -> {
            PracticeTestLecture(
                modifier,
                lectureTitle,
                contextInfo,
                isLectureStarted,
                openLectureViewerAndStartCurrentLecture
            )
        }
        else -> Unit
    }
}

/**
 * Takes no lecture details at all, so the title is fixed and there is no subtitle.
 */
@Composable
private fun StartCourseButton(modifier: Modifier = Modifier, openLectureViewerAndStartCurrentLecture: () -> Unit) {
    ButtonContent(
        modifier,
        R.drawable.play_circle,
        stringResource(id = R.string.start_course_now)
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

/**
 * Module-facing entry point: lecture fields come from overviewState and only hasStartedCourse
 * comes from courseState.
 */
@Composable
internal fun StartLectureButton(
    modifier: Modifier = Modifier,
    overviewState: OverviewState,
    courseState: CourseState,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    StartLectureButton(
        modifier = modifier,
        lectureTitle = overviewState.lectureTitle,
        hasStartedCourse = courseState.hasStartedCourse,
        remainingDurationSec = overviewState.remainingDurationSec,
        isLectureStarted = overviewState.isLectureStarted,
        contextInfo = overviewState.contextInfo,
        lectureKind = overviewState.lectureKind,
        openLectureViewerAndStartCurrentLecture = openLectureViewerAndStartCurrentLecture
    )
}

/**
 * While hasStartedCourse is false the start-course button is shown whatever the lecture kind, and
 * all the lecture values are ignored.
 */
@Composable
private fun StartLectureButton(
    modifier: Modifier = Modifier,
    lectureTitle: String,
    hasStartedCourse: Boolean,
    remainingDurationSec: Int,
    isLectureStarted: Boolean,
    contextInfo: String,
    lectureKind: LectureKind,
    openLectureViewerAndStartCurrentLecture: () -> Unit
) {
    if (!hasStartedCourse) {
        StartCourseButton(modifier, openLectureViewerAndStartCurrentLecture)
    } else {
        ResumeCourseButton(
            modifier,
            lectureTitle,
            remainingDurationSec,
            isLectureStarted,
            contextInfo,
            lectureKind,
            openLectureViewerAndStartCurrentLecture
        )
    }
}

@Composable
private fun VideoLecture(
    remainingDurationSec: Int,
    modifier: Modifier,
    lectureTitle: String,
    openLectureViewerAndStartCurrentLecture: () -> Unit,
    isLectureStarted: Boolean
) {
    // Both wordings carry the formatted remaining time, so a resumed video shows what is left
    // instead of a fresh label.
    val lectureStartButtonTitle = if (isLectureStarted) {
        stringResource(id = R.string.resume_video, formatRemainingTime(remainingDurationSec))
    } else {
        stringResource(id = R.string.start_video, formatRemainingTime(remainingDurationSec))
    }

    ButtonContent(
        modifier,
        R.drawable.play_circle,
        lectureStartButtonTitle,
        lectureTitle
    ) {
        openLectureViewerAndStartCurrentLecture()
    }
}

/**
 * Turns a second count into the text placed in the article and video titles, with -1 meaning no
 * time to show.
 */
@Composable
private fun formatRemainingTime(remainingDurationSec: Int): String {
    // Integer division truncates, so 119 gives 1 minute and 59 gives 0, which falls through to the
    // seconds text.
    val minRemaining = remainingDurationSec / 60
    return when {
        // Checked first because -1 / 60 is 0 and would otherwise reach the seconds branch; for
        // example 150 gives 2 minutes, while 45 gives 45 seconds.
        remainingDurationSec == -1 -> ""
        minRemaining > 0 -> stringResource(id = R.string.minutes_remaining, minRemaining)
        else -> stringResource(id = R.string.seconds_remaining, remainingDurationSec)
    }
}
