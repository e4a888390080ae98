/*
 * Renders the course overview's download menu entry, choosing one of four looks from the download
 * progress and the curriculum's load state. DownloadButton turns the DownloadState and
 * CurriculumState into plain values and a click handler, then hands them to
 * DownloadButtonForState. That function picks a variant, and each variant draws an
 * OverviewMenuItem with its own icon and text. All four variants share one tint rule: gray_200
 * while the curriculum is still loading, white once it is loaded.
 */
package com.veltaren.android.coursetakingnew.overview.download

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltaren.android.commonui.compose.UdemyDeterminateCircularProgress
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.curriculum.CurriculumState
import com.veltaren.android.coursetakingnew.overview.OverviewMenuItem
import com.veltaren.android.ufg.R

/**
 * Picks the click behaviour during composition, so the handler switches on the next recomposition
 * after isFullyLoaded changes.
 */
@Composable
fun DownloadButton(
    modifier: Modifier = Modifier,
    downloadState: DownloadState,
    curriculumState: CurriculumState,
    routeNavigator: CourseTakingRouteNavigator,
) {
    // The Toast needs a Context when the lambda runs later on click, so the context is captured
    // here during composition.
    val context = LocalContext.current
    // stringResource is composable and cannot be called inside the click lambda, so the text is
    // resolved now and captured.
    val loadingCurriculumString = stringResource(R.string.loading_curriculum)
    // Until the curriculum is fully loaded, a tap only shows the loading toast. Once it is loaded,
    // a tap navigates the navigator's navController to the "downloads" route.
    val bottomSheet = if (!curriculumState.isFullyLoaded) {
        {
            Toast.makeText(context, loadingCurriculumString, Toast.LENGTH_LONG).show()
        }
    } else {
        { routeNavigator.navController.navigate("downloads") }
    }
    // curriculumLoading is the same negated flag that chose the toast handler, so the greyed-out
    // tint always goes with the toast-only click.
    DownloadButtonForState(
        modifier = modifier,
        percentLecturesDownloaded = downloadState.percentLecturesDownloaded,
        allLecturesDownloaded = downloadState.allLecturesDownloaded,
        isDownloadActive = downloadState.isDownloadActive,
        curriculumLoading = !curriculumState.isFullyLoaded,
        openDownloadBottomSheet = bottomSheet
    )
}

/**
 * Holds no state of its own and takes only plain values and a callback, so every variant below
 * receives the same click handler.
 */
@Composable
fun DownloadButtonForState(
    modifier: Modifier = Modifier,
    percentLecturesDownloaded: Float,
    allLecturesDownloaded: Boolean,
    isDownloadActive: Boolean,
    curriculumLoading: Boolean,
    openDownloadBottomSheet: () -> Unit,
) {
    // The order of checks sets precedence: an active download wins even if allLecturesDownloaded
    // is also true, and full completion wins over any percentage.
    if (isDownloadActive) {
        ActiveDownloadButton(
            modifier = modifier,
            percentLecturesDownloaded = percentLecturesDownloaded,
            curriculumLoading = curriculumLoading,
            openDownloadBottomSheet = openDownloadBottomSheet,
        )
    } else if (allLecturesDownloaded) {
        CourseDownloadedButton(
            modifier = modifier,
            curriculumLoading = curriculumLoading,
            openDownloadBottomSheet = openDownloadBottomSheet,
        )
    } else if (percentLecturesDownloaded > 0f) {
        // Reached only when no download is active and not everything is downloaded. For example,
        // 0.4f lands here, while 0f falls through to the plain download button.
        CoursePartiallyDownloadedButton(
            modifier = modifier,
            percentLecturesDownloaded = percentLecturesDownloaded,
            curriculumLoading = curriculumLoading,
            openDownloadBottomSheet = openDownloadBottomSheet,
        )
    } else {
        // Covers a percentage of exactly 0f, or anything not above 0f.
        NoLecturesDownloadedButton(
            modifier = modifier,
            curriculumLoading = curriculumLoading,
            openDownloadBottomSheet = openDownloadBottomSheet,
        )
    }
}

/**
 * Shows a progress ring with the active-download icon centred on top, and the ring's fill follows
 * percentLecturesDownloaded.
 */
@Composable
fun ActiveDownloadButton(
    modifier: Modifier = Modifier,
    percentLecturesDownloaded: Float,
    curriculumLoading: Boolean,
    openDownloadBottomSheet: () -> Unit,
) {
    // The whole menu item is the tap target, and tapping it runs the handler chosen in
    // DownloadButton.
    OverviewMenuItem(
        modifier = modifier,
        text = stringResource(R.string.course_downloading),
        onClick = { openDownloadBottomSheet() },
        content = {
            Box(contentAlignment = Alignment.Center) {
                val strokeWidth = 3.dp
                val size = 30.dp
                // Each time percentLecturesDownloaded changes, the ring animates from its last
                // shown value to the new one using the progress indicator's default spec, instead
                // of jumping. On first composition it starts at the given value.
                val progressAnimation by animateFloatAsState(
                    percentLecturesDownloaded,
                    ProgressIndicatorDefaults.ProgressAnimationSpec,
                )
                // This tint goes to the ring's backgroundColor and follows the same loading rule
                // as the icon tint below.
                val circularProgressTint = if (curriculumLoading) {
                    colorResource(R.color.gray_200)
                } else {
                    colorResource(R.color.white)
                }
                // The Box centers its children and draws them in order, so the 30dp ring sits
                // behind the icon.
                UdemyDeterminateCircularProgress(
                    modifier = Modifier.size(size),
                    strokeWidth = strokeWidth,
                    progress = progressAnimation,
                    backgroundColor = circularProgressTint
                )
                // The content description repeats the item's text, so screen readers announce the
                // same label for both.
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_active),
                    contentDescription = stringResource(R.string.course_downloading),
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                    tint = if (curriculumLoading) {
                        colorResource(R.color.gray_200)
                    } else {
                        colorResource(R.color.white)
                    },
                )
            }
        }
    )
}

/**
 * Uses the same ring-and-icon layout as the active variant, with a different icon, for a course
 * that is only partly downloaded.
 */
@Composable
fun CoursePartiallyDownloadedButton(
    modifier: Modifier = Modifier,
    percentLecturesDownloaded: Float,
    curriculumLoading: Boolean,
    openDownloadBottomSheet: () -> Unit,
) {
    OverviewMenuItem(
        modifier = modifier,
        text = stringResource(R.string.course_download_complete),
        onClick = { openDownloadBottomSheet() },
        content = {
            Box(contentAlignment = Alignment.Center) {
                val strokeWidth = 3.dp
                val size = 30.dp
                // The partial fraction is animated in the same way, so a change in the stored
                // percentage also moves the ring smoothly.
                val progressAnimation by animateFloatAsState(
                    percentLecturesDownloaded,
                    ProgressIndicatorDefaults.ProgressAnimationSpec,
                )
                val circularProgressTint = if (curriculumLoading) {
                    colorResource(R.color.gray_200)
                } else {
                    colorResource(R.color.white)
                }
                UdemyDeterminateCircularProgress(
                    modifier = Modifier.size(size),
                    strokeWidth = strokeWidth,
                    progress = progressAnimation,
                    backgroundColor = circularProgressTint
                )
                Icon(
                    painter = painterResource(id = R.drawable.download_partial_icon),
                    contentDescription = stringResource(R.string.course_download_complete),
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                    tint = if (curriculumLoading) {
                        colorResource(R.color.gray_200)
                    } else {
                        colorResource(R.color.white)
                    },
                )
            }
        }
    )
}

/**
 * Shows no progress ring, only a single icon, because there is no partial progress to display once
 * every lecture is downloaded.
 */
@Composable
fun CourseDownloadedButton(
    modifier: Modifier = Modifier,
    curriculumLoading: Boolean,
    openDownloadBottomSheet: () -> Unit,
) {
    OverviewMenuItem(
        modifier = modifier,
        text = stringResource(R.string.course_download_complete),
        onClick = { openDownloadBottomSheet() },
        content = {
            Icon(
                painter = painterResource(id = R.drawable.report_read_icon),
                contentDescription = stringResource(R.string.course_download_complete),
                modifier = Modifier.size(ButtonDefaults.IconSize),
                tint = if (curriculumLoading) {
                    colorResource(R.color.gray_200)
                } else {
                    colorResource(R.color.white)
                },
            )
        }
    )
}

/**
 * Shows only the plain download icon and label. While the curriculum loads, a tap still only shows
 * the toast, because the handler comes from DownloadButton.
 */
@Composable
fun NoLecturesDownloadedButton(
    modifier: Modifier = Modifier,
    curriculumLoading: Boolean,
    openDownloadBottomSheet: () -> Unit,
) {
    OverviewMenuItem(
        modifier = modifier,
        text = stringResource(R.string.download),
        onClick = { openDownloadBottomSheet() },
        content = {
            Icon(
                painter = painterResource(id = R.drawable.download_icon),
                contentDescription = stringResource(R.string.download),
                modifier = Modifier.size(ButtonDefaults.IconSize),
                tint = if (curriculumLoading) {
                    colorResource(R.color.gray_200)
                } else {
                    colorResource(R.color.white)
                },
            )
        }
    )
}
