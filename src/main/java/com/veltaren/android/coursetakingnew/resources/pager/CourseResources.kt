/*
 * Draws the course resources bottom sheet, which lists the lectures that have supplementary assets
 * and lets the user open a lecture's resources. The public entry point takes the current
 * curriculum state from the view model and hands it to a private overload. That overload shows a
 * title with a close action, then either a centred progress indicator while the curriculum is
 * still loading or the resource list. The list keeps only lectures with at least one supplementary
 * asset, shows a message when none remain, and passes the tapped lecture to the caller's callback.
 */
package com.veltaren.android.coursetakingnew.resources.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.curriculum.CurriculumState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.ufg.R

@Composable
internal fun CourseResources(modifier: Modifier, courseTakingViewModel: CourseTakingViewModel, openLectureResources: (Lecture) -> Unit, routeNavigator: CourseTakingRouteNavigator) {
    // Passes the view model's current curriculum state value, so the private overload works from
    // that one snapshot rather than from the view model.
    CourseResources(
        modifier = modifier,
        curriculumState = courseTakingViewModel.curriculumState.value,
        openLectureResources = openLectureResources,
        routeNavigator = routeNavigator
    )
}

/**
 * The caller's modifier is not applied to this Column; it is passed on to the list's outer Box, so
 * it only takes effect once the curriculum is fully loaded.
 */
@Composable
private fun CourseResources(modifier: Modifier = Modifier, curriculumState: CurriculumState, openLectureResources: (Lecture) -> Unit, routeNavigator: CourseTakingRouteNavigator) {
    // Keeps the network status stream subscribed while this composable is shown.
    NetworkStatus.latestState.subscribeAsState(NetworkStatus.currentState())
    Column(
        modifier = Modifier.background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close action is the navigator's closeBottomSheet function, passed as it is rather
        // than wrapped in a new lambda.
        BottomSheetTitle(
            title = stringResource(R.string.course_resources),
            onClose = routeNavigator.closeBottomSheet
        )
        // Until the curriculum reports it is fully loaded, the sheet shows only the title and a
        // centred progress indicator filling the remaining space.
        if (!curriculumState.isFullyLoaded) {
            Box(modifier = Modifier.fillMaxSize()) {
                DayNightProgress(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            CourseResourcesList(modifier, openLectureResources, curriculumState)
        }
    }
}

@Composable
private fun CourseResourcesList(modifier: Modifier, openLectureResources: (Lecture) -> Unit, curriculumState: CurriculumState) {
    // This Box carries the caller's modifier plus fillMaxSize, so both the list and the empty
    // message fill the sheet below the title.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        if (!curriculumState.isFullyLoaded) {
            Box(modifier = Modifier.fillMaxSize()) {
                DayNightProgress(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(all = dimensionResource(id = R.dimen.common_side_padding_24))
                )
            }
        } else {
            ResourceContent(openLectureResources, curriculumState)
        }
    }
}

@Composable
private fun ResourceContent(openLectureResources: (Lecture) -> Unit, curriculumState: CurriculumState) {
    // A null curriculum or null lecture list becomes an empty list, which leads to the empty
    // message. For example, lectures with 0, 2 and 3 assets yield two rows.
    val lectures = curriculumState.curriculum?.lectures?.filter { it.numSupplementaryAssets > 0 } ?: emptyList()
    if (lectures.isNotEmpty()) {
        ResourceList(lectures, openLectureResources)
    } else {
        // The empty message also appears when the curriculum has lectures but none of them has a
        // supplementary asset.
        ResourceEmptyState()
    }
}

@Composable
private fun ResourceEmptyState() {
    Text(
        text = stringResource(R.string.resource_list_not_found_message),
        modifier = Modifier
            .fillMaxSize()
            .padding(all = dimensionResource(id = R.dimen.common_side_padding_24)),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.mediumText
    )
}

@Composable
private fun ResourceList(lecturesWithResources: List<Lecture>, openLectureResources: (Lecture) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.common_side_padding_16))
    ) {
        // Each lecture becomes its own lazy item with no key, so items are identified by their
        // position in the filtered list.
        lecturesWithResources.forEach {
            item {
                LectureWithResources(openLectureResources, it)
            }
        }
    }
}

@Composable
private fun LectureWithResources(openLectureResources: (Lecture) -> Unit, lecture: Lecture) {
    // The clickable modifier sits on the full-width outer Box, so a tap anywhere across the row,
    // including its vertical padding, passes this row's lecture to the callback.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openLectureResources.invoke(lecture) }
    ) {
        Box(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.common_side_padding_8)
                )
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Formats the lecture_num string with objectIndex and appends " - " and the title.
                // For example, objectIndex 3 and title "Intro" give the formatted number text
                // followed by " - Intro", cut to one line with an ellipsis.
                val indexedLectureTitle = "${stringResource(id = R.string.lecture_num, lecture.objectIndex)} - ${lecture.title}"
                Text(
                    text = indexedLectureTitle,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.mediumText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The count both selects the plural form and fills the string's format argument.
                // It is always at least 1 here because the list was filtered on
                // numSupplementaryAssets > 0.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.resources_count_prefix,
                        count = lecture.numSupplementaryAssets,
                        lecture.numSupplementaryAssets
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.xsText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
