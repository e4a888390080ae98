/*
 * Builds the course overview screen in Compose. The first OverviewContent reads the current values
 * from the view model, wraps its actions in plain lambdas, and passes everything to a second
 * overload that takes no view model. That overload stacks the following from top to bottom: a 16:9
 * thumbnail, the title, the instructor names, the start button and a row of three menu items.
 * State flows down as values and user actions flow back up through the lambdas. OverviewMenuItem
 * gives the share item its icon-over-label layout.
 */
package com.veltaren.android.coursetakingnew.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.veltaren.android.analytics.eventtracking.events.CourseShareEvent
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.course.CourseState
import com.veltaren.android.coursetakingnew.curriculum.CurriculumState
import com.veltaren.android.coursetakingnew.overview.download.DownloadButton
import com.veltaren.android.coursetakingnew.overview.download.DownloadState
import com.veltaren.android.helper.SharingHelper
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.ufg.R

/**
 * FlowRow wraps names onto extra centred lines when they don't fit on one line. Every name,
 * including the first, gets a 16dp start inset. An empty instructor list renders an empty row.
 */
@Composable
fun InstructorNames(modifier: Modifier = Modifier, courseState: CourseState) {
    FlowRow(modifier = modifier, mainAxisAlignment = MainAxisAlignment.Center) {
        courseState.courseInstructors.forEach { instructorName ->
            Text(
                text = instructorName,
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_16)),
                color = colorResource(id = R.color.daynight_gray_300),
                style = AppTheme.typography.mediumText
            )
        }
    }
}

/**
 * Reads each state's current value during composition and builds the callbacks from those values.
 */
@Composable
fun OverviewContent(
    modifier: Modifier = Modifier,
    viewModel: CourseTakingViewModel,
    openLectureViewer: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
) {
    val overviewState = viewModel.overviewState.value
    val courseState = viewModel.courseState.value
    // Unchecked cast: if the value is not a DownloadState, a ClassCastException is thrown during
    // composition.
    val downloadState = viewModel.downloadState.value as DownloadState
    val curriculumState = viewModel.curriculumState.value
    // Captured once per composition, so the start lambda uses the lecture that was current when
    // the screen last recomposed.
    val currentLecture = viewModel.currentLectureState.value.currentLecture
    val openLectureViewerAndStartCurrentLecture: () -> Unit = {
        if (currentLecture != null) {
            // The viewer is opened before the lecture is started, so the lecture begins with the
            // viewer already requested.
            openLectureViewer()
            viewModel.startLecture(currentLecture)
        }
    }

    // LocalContext can only be read inside composition, so it is captured here for the share click
    // lambda to use later.
    val context = LocalContext.current
    // If courseLiveData has no course yet, nothing happens. Neither the share event nor the share
    // sheet fires. When a course is present, the event is tracked before sharing starts.
    val shareCourse: () -> Unit = {
        viewModel.courseLiveData.value?.let { course ->
            EventTracker.track(CourseShareEvent(viewModel.courseId))
            viewModel.shareHelper.share(context, course.title, course.url)
        }
    }
    val toggleFavorite: () -> Unit = {
        viewModel.toggleFavorite()
    }
    // Hands off only plain values and lambdas, so the layout below does not depend on the view
    // model.
    OverviewContent(
        modifier = modifier,
        overviewState = overviewState,
        courseState = courseState,
        downloadState = downloadState,
        curriculumState = curriculumState,
        openLectureViewerAndStartCurrentLecture = openLectureViewerAndStartCurrentLecture,
        routeNavigator = routeNavigator,
        shareCourse = shareCourse,
        toggleFavorite = toggleFavorite
    )
}

@Composable
fun OverviewContent(
    modifier: Modifier = Modifier,
    overviewState: OverviewState,
    courseState: CourseState,
    downloadState: DownloadState,
    curriculumState: CurriculumState,
    openLectureViewerAndStartCurrentLecture: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    shareCourse: () -> Unit,
    toggleFavorite: () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The padding is applied before aspectRatio, so the ratio uses the inner width. On a
        // 360dp-wide screen the box is 328dp wide and 184.5dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16))
                .aspectRatio(16f / 9f)
        ) {
            // Drawn first so that it sits underneath. It stays visible until the remote image
            // covers it.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.ic_udemy_white),
                contentDescription = null
            )
            // Shows the error drawable if loading fails. The transparent fallback is used when the
            // URL is null, which leaves the placeholder underneath visible.
            AsyncImage(
                model = courseState.courseBackgroundUrl,
                contentDescription = stringResource(id = R.string.course_thumbnail_content_description),
                modifier = Modifier.fillMaxSize(),
                error = painterResource(id = R.drawable.error_loading),
                fallback = ColorPainter(colorResource(id = R.color.transparent)),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        // The title is centred, but its 16dp start padding counts toward the centred width.
        Text(
            text = courseState.courseTitle,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.common_side_padding_16))
                .align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.white),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.mediumHeading
        )
        InstructorNames(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            courseState = courseState
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        // Receives the combined lambda, so a tap both opens the viewer and starts the current
        // lecture.
        StartLectureButton(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16)),
            overviewState = overviewState,
            courseState = courseState,
            openLectureViewerAndStartCurrentLecture = openLectureViewerAndStartCurrentLecture
        )
        OverviewMenu(
            courseState = courseState,
            downloadState = downloadState,
            curriculumState = curriculumState,
            routeNavigator = routeNavigator,
            shareCourse = shareCourse,
            toggleFavorite = toggleFavorite
        )
    }
}

/**
 * Three items share the row equally. On a 360dp screen, the inner width is 328dp after 16dp
 * padding. The two 16dp spacers leave 296dp, so each item gets about 98.7dp.
 */
@Composable
fun OverviewMenu(
    courseState: CourseState,
    downloadState: DownloadState,
    curriculumState: CurriculumState,
    routeNavigator: CourseTakingRouteNavigator,
    shareCourse: () -> Unit,
    toggleFavorite: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(dimensionResource(id = R.dimen.common_side_padding_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight with fill = true forces each item to exactly its share, even if its content is
        // narrower.
        FavoriteButton(
            modifier = Modifier.weight(1f, true),
            courseState = courseState,
            toggleFavorite = toggleFavorite
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))
        // Centred vertically, unlike its neighbours, which keep the row's top alignment.
        DownloadButton(
            modifier = Modifier
                .weight(1f, true)
                .align(Alignment.CenterVertically),
            downloadState = downloadState,
            curriculumState = curriculumState,
            routeNavigator = routeNavigator
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))
        // Share is built from the generic menu item, with its icon passed as the trailing content.
        OverviewMenuItem(
            modifier = Modifier.weight(1f, true),
            text = stringResource(id = R.string.share),
            onClick = shareCourse,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_share_arrow),
                contentDescription = stringResource(id = R.string.share),
                modifier = Modifier
                    .size(ButtonDefaults.IconSize)
                    .align(Alignment.CenterVertically),
                tint = colorResource(id = R.color.white)
            )
        }
    }
}


/**
 * The whole column is the click target. When enabled is false, taps are ignored but the item is
 * still drawn.
 */
@Composable
fun OverviewMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = enabled, onClick = { onClick() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 30dp slot keeps every label at the same height in the row, whatever size the
        // icon is.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
        // The label always sits under the icon slot and takes only the height its text needs.
        Text(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            color = colorResource(id = R.color.white),
            style = AppTheme.typography.xsText
        )
    }
}
