/*
 * Shows the actions available in a course's download bottom sheet. It chooses one of four button
 * sets from the view model's download state and wires each button to a view model action or to
 * navigation. Every button launches a coroutine that closes the sheet and then runs its callback.
 * The download, cancel and delete callbacks launch their own coroutine, await a count from the
 * view model and show it in a pluralised snackbar message.
 */
package com.veltaren.android.coursetakingnew.overview.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.TransparentButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.ufg.R
import kotlinx.coroutines.launch

/**
 * Turns three view model calls into callbacks that report back through showSnackbar, then hands
 * them and the current download state to the state-based layout.
 */
@Composable
fun DownloadBottomSheetContent(
    modifier: Modifier = Modifier,
    viewModel: CourseTakingViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    showSnackbar: (String) -> Unit
) {
    // Work launched here is tied to this composable's composition, not to the smaller sheet
    // composables that trigger it.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val onDownloadCourse: () -> Unit = {
        coroutineScope.launch {
            // Suspends until the view model reports a count; the same count picks the plural form
            // and fills the placeholder, so 1 selects the singular form and 5 a plural form
            // showing 5.
            val count = viewModel.downloadCourseAsync().await()
            val message = context.resources.getQuantityString(
                R.plurals.download_started_arg,
                count,
                count
            )
            showSnackbar(message)
        }
    }
    val onCancelCourseDownload: () -> Unit = {
        coroutineScope.launch {
            // The returned count reports how many downloads were cancelled, using the same plural
            // pattern as above.
            val count = viewModel.cancelCourseDownloadsAsync().await()
            val message = context.resources.getQuantityString(
                R.plurals.cancel_download_arg,
                count,
                count
            )
            showSnackbar(message)
        }
    }
    val onDeleteCourseDownloads: () -> Unit = {
        coroutineScope.launch {
            // The course id is read when the button is tapped, not when the sheet was composed, so
            // it reflects the state at tap time.
            val count = viewModel.deleteCourseDownloadsAsync(viewModel.courseState.value.courseId).await()
            val message = context.resources.getQuantityString(
                R.plurals.remove_download_arg,
                count,
                count
            )
            showSnackbar(message)
        }
    }

    // Keyed on routeNavigator so the same lambda instance survives recompositions until the
    // navigator changes, unlike the three lambdas above, which are rebuilt each time.
    val viewCourseCatalog = remember(routeNavigator) {
        { routeNavigator.navigateToCurriculum() }
    }
    DownloadBottomSheetStateContent(
        modifier,
        viewModel.downloadState.value,
        onDownloadCourse,
        onCancelCourseDownload,
        onDeleteCourseDownloads,
        viewCourseCatalog,
        routeNavigator.closeBottomSheet
    )
}

/**
 * Maps one DownloadState snapshot to exactly one button layout, drawn on the theme background.
 */
@Composable
private fun DownloadBottomSheetStateContent(
    modifier: Modifier = Modifier,
    state: DownloadState,
    downloadCourse: () -> Unit,
    stopCourseDownload: () -> Unit,
    deleteCourseDownloads: () -> Unit,
    viewCourseCatalog: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    Column(
        modifier = modifier.background(color = AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Branch order sets precedence: an active download wins even if every lecture is already
        // downloaded, and the percentage is only checked when neither earlier flag is set.
        when {
            state.isDownloadActive -> {
                CancelOrViewSheetContent(
                    stopCourseDownload,
                    viewCourseCatalog,
                    closeBottomSheet
                )
            }

            state.allLecturesDownloaded -> {
                DeleteOrViewSheetContent(
                    deleteCourseDownloads,
                    viewCourseCatalog,
                    closeBottomSheet
                )
            }

            // A partial download, e.g. 0.4, offers both downloading the rest and deleting; exactly
            // 0f falls through to the download-only layout.
            state.percentLecturesDownloaded > 0f -> {
                DownloadDeleteOrViewSheetContent(
                    downloadCourse,
                    deleteCourseDownloads,
                    viewCourseCatalog,
                    closeBottomSheet
                )
            }

            else -> {
                DownloadOrViewSheetContent(
                    downloadCourse,
                    viewCourseCatalog,
                    closeBottomSheet
                )
            }
        }
    }
}

/**
 * Each button closes the sheet before running its action inside its own launched coroutine.
 */
@Composable
fun DeleteOrViewSheetContent(
    deleteCourseDownloads: () -> Unit,
    viewCourseCatalog: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    TransparentButton(stringResource(R.string.delete_entire_course)) {
        coroutineScope.launch {
            closeBottomSheet()
            deleteCourseDownloads()
        }
    }
    TransparentButton(stringResource(R.string.view_course_catalog)) {
        coroutineScope.launch {
            closeBottomSheet()
            viewCourseCatalog()
        }
    }
}

@Composable
fun DownloadDeleteOrViewSheetContent(
    downloadCourse: () -> Unit,
    deleteCourseDownloads: () -> Unit,
    viewCourseCatalog: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    // This scope belongs to this sheet layout, separate from the outer scope that the action
    // callbacks launch into.
    val coroutineScope = rememberCoroutineScope()
    TransparentButton(stringResource(R.string.download_entire_course)) {
        coroutineScope.launch {
            closeBottomSheet()
            downloadCourse()
        }
    }
    TransparentButton(stringResource(R.string.delete_entire_course)) {
        coroutineScope.launch {
            closeBottomSheet()
            deleteCourseDownloads()
        }
    }
    TransparentButton(stringResource(R.string.view_course_catalog)) {
        coroutineScope.launch {
            closeBottomSheet()
            viewCourseCatalog()
        }
    }
}

@Composable
fun DownloadOrViewSheetContent(
    downloadCourse: () -> Unit,
    viewCourseCatalog: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    // Shown when nothing is downloaded and no download is active, so no delete option is offered.
    val coroutineScope = rememberCoroutineScope()
    TransparentButton(stringResource(R.string.download_entire_course)) {
        coroutineScope.launch {
            closeBottomSheet()
            downloadCourse()
        }
    }
    TransparentButton(stringResource(R.string.view_course_catalog)) {
        coroutineScope.launch {
            closeBottomSheet()
            viewCourseCatalog()
        }
    }
}

@Composable
fun CancelOrViewSheetContent(
    stopCourseDownload: () -> Unit,
    viewCourseCatalog: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    // Shown while a download is active, so the stop option replaces both download and delete.
    val coroutineScope = rememberCoroutineScope()
    TransparentButton(stringResource(R.string.stop_course_downloads)) {
        coroutineScope.launch {
            // The sheet is closed first, and the cancel result then arrives as a snackbar from the
            // outer callback.
            closeBottomSheet()
            stopCourseDownload()
        }
    }
    TransparentButton(stringResource(R.string.view_course_catalog)) {
        coroutineScope.launch {
            closeBottomSheet()
            viewCourseCatalog()
        }
    }
}
