/*
 * Renders a course's instructor section in Compose. The view-model overload reads the current
 * instructor and course state. It routes profile clicks to launching an instructor-courses
 * activity and retries to a refetch. The state-driven overload then chooses a spinner, an inline
 * error with retry, or one card per instructor. Each card shows a name, job title, optional round
 * avatar, four metric lines and a view-profile link.
 */
package com.veltaren.android.coursetakingnew.instructor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.veltaren.android.activity.clp.ClpSeeAllActivity
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.InlineErrorWithRefresh
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.ufg.R

/**
 * Lays out one instructor card. profileClick is called with courseId, instructor id, instructor
 * url and courseTitle, in that order, so any caller's lambda must expect that parameter order.
 */
@Composable
fun Instructor(
    courseId: Long,
    courseTitle: String,
    instructor: InstructorModel,
    profileClick: (Long, Long, String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = instructor.title,
            style = AppTheme.typography.smallHeading,
            color = AppTheme.colors.clickableTextColor
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_6)))

        Text(
            text = instructor.jobTitle,
            style = AppTheme.typography.smallText,
            color = AppTheme.colors.textSecondary
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))

        Row(modifier = Modifier.fillMaxWidth()) {
            // The avatar is drawn only when imageUrl is non-null; without it the weighted metrics
            // column starts at the row's left edge.
            instructor.imageUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .width(72.dp)
                        .height(72.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))

            // weight(1f) makes this column take whatever width is left after the 72dp avatar, or
            // the whole row when there is no avatar.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The horizontal gap between avatar and metrics comes from this start padding; the
                // spacer above sets only a height.
                InstructorMetrics(
                    instructor,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_16))
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))

                ClickableText(
                    modifier = Modifier,
                    onClick = {
                        profileClick.invoke(courseId, instructor.id, instructor.url, courseTitle)
                    },
                    text = stringResource(id = R.string.view_profile)
                )
            }
        }

    }
}

/**
 * Adapts the view model and navigator to the stateless overload by reading instructorState and
 * courseState values during composition. The navigator's activity is used only when a profile
 * click fires.
 */
@Composable
fun InstructorInfo(
    modifier: Modifier = Modifier,
    viewModel: CourseTakingViewModel,
    navigator: Navigator
) {
    InstructorInfo(
        modifier = modifier,
        instructorState = viewModel.instructorState.value,
        courseState = viewModel.courseState.value,
        profileClick = { courseId, instructorId, avatarUrl, courseTitle ->
            ClpSeeAllActivity.startInstructorCourses(
                navigator.activity,
                instructorId,
                courseId,
                avatarUrl,
                courseTitle
            )
        },
        refresh = { viewModel.fetchInstructors() }
    )
}

/**
 * Stateless renderer that picks exactly one branch from the flags. isLoading is checked before
 * hasError, so a state with both set shows only the spinner.
 */
@Composable
fun InstructorInfo(
    modifier: Modifier = Modifier,
    instructorState: InstructorState,
    courseState: CourseState,
    profileClick: (Long, Long, String, String) -> Unit,
    refresh: () -> Unit
) {
    if (instructorState.isLoading) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(dimensionResource(id = R.dimen.common_side_padding_16))
        ) {
            // The spinner is centred inside a full-width box so it does not hug the start edge.
            DayNightProgress(modifier = Modifier.align(Alignment.Center))
        }
    } else if (instructorState.hasError) {
        Column(
            modifier = modifier
                .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading uses a fixed string because no instructor data is available in the error
            // case.
            Text(
                text = stringResource(id = R.string.instructor),
                style = AppTheme.typography.smallHeading,
                color = AppTheme.colors.clickableTextColor
            )

            InlineErrorWithRefresh(
                errorMessage = stringResource(R.string.instructor_section_error),
                onRefresh = refresh,
            )
        }
    } else {
        // No padding is applied here because each Instructor card pads itself; an empty
        // instructors list yields an empty column with no message.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Every card receives the same courseId and courseTitle from courseState; only the
            // instructor differs.
            instructorState.instructors.forEach { instructor ->
                Instructor(
                    courseId = courseState.courseId,
                    courseTitle = courseState.courseTitle,
                    instructor = instructor,
                    profileClick = profileClick
                )
            }
        }
    }
}

/**
 * Stacks rating, review, student and course counts as secondary text lines.
 */
@Composable
fun InstructorMetrics(
    instructor: InstructorModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rating is inserted as a format argument into the string resource, which controls how
        // it is displayed.
        Text(
            text = stringResource(
                id = R.string.clp_refresh_instructor_rating,
                instructor.rating
            ),
            style = AppTheme.typography.smallText,
            color = AppTheme.colors.textSecondary
        )

        // The count selects the plural form and the same number is passed again as the format
        // argument. For example, 1 uses the one form in English and 5 uses the other form.
        Text(
            text = pluralStringResource(
                id = R.plurals.clp_refresh_num_reviews,
                count = instructor.numReviews,
                instructor.numReviews
            ),
            style = AppTheme.typography.smallText,
            color = AppTheme.colors.textSecondary
        )

        Text(
            text = pluralStringResource(
                id = R.plurals.clp_refresh_num_students,
                count = instructor.numStudents,
                instructor.numStudents
            ),
            style = AppTheme.typography.smallText,
            color = AppTheme.colors.textSecondary
        )

        Text(
            text = pluralStringResource(
                id = R.plurals.clp_refresh_num_courses,
                count = instructor.numCourses,
                instructor.numCourses
            ),
            style = AppTheme.typography.smallText,
            color = AppTheme.colors.textSecondary
        )
    }
}
