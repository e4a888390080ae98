/*
 * Renders a bottom sheet of lecture resources: a title with a close action, then a spinner, an
 * error-with-retry view or a scrolling list, chosen from the resources view model's current state.
 * The list gives each asset its own row showing an optional thumbnail, a title and a subtitle
 * built from the asset's type name, file size and file name. Tapping a row opens the resource at
 * once through the caller's callback. If the asset has a type, the tap also starts a coroutine
 * that fetches the lecture and tracks a selection event once the lecture arrives.
 */
package com.veltaren.android.coursetakingnew.resources.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import coil.compose.AsyncImage

import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.ErrorWithRefresh
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.data.model.Asset
import com.veltaren.android.extensions.ModelExtensions
import com.veltaren.android.ufg.R
import com.veltaren.android.util.Utils
import com.veltaren.eventtracking.EventTracker

import kotlinx.coroutines.launch

@Composable
fun LectureResources(
    modifier: Modifier = Modifier,
    resourcesViewModel: ResourcesViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    maybeOpenResource: (Asset) -> Unit,
) {
    val networkState by NetworkStatus.latestState.subscribeAsState(initial = NetworkStatus.currentState())

    // Reads lastLectureId from the state when the retry is tapped, not when this screen composes,
    // so it retries whichever lecture was loaded last.
    val refresh: () -> Unit = {
        resourcesViewModel.refresh(resourcesViewModel.getState().lastLectureId)
    }

    Column(
        modifier = modifier.background(color = AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheetTitle(
            title = stringResource(id = R.string.lecture_resources),
            onClose = routeNavigator.closeBottomSheet,
        )

        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order matters: loading is checked before error, so if both flags are set the
            // spinner wins. The list appears only when neither flag is set, and an empty asset
            // list gives an empty list with no message.
            when {
                resourcesViewModel.getState().isLoading -> {
                    DayNightProgress(modifier = Modifier.align(Alignment.Center))
                }

                resourcesViewModel.getState().hasError -> {
                    ErrorWithRefresh(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.common_side_padding_24)),
                        verticalArrangement = Arrangement.Top,
                        onRefresh = refresh,
                    )
                }

                else -> {
                    LectureResourcesList(
                        resourcesViewModel = resourcesViewModel,
                        resources = resourcesViewModel.getState().assets,
                        maybeOpenResource = maybeOpenResource,
                    )
                }
            }
        }
    }
}

@Composable
fun LectureResourcesList(
    resourcesViewModel: ResourcesViewModel,
    resources: List<Asset>,
    maybeOpenResource: (Asset) -> Unit,
) {
    val listPadding = dimensionResource(id = R.dimen.common_side_padding_16)
    LazyColumn(
        contentPadding = PaddingValues(listPadding),
    ) {
        // Every asset becomes its own lazy item with no key, so items are identified by position
        // in the list.
        resources.forEach {
            item {
                Resource(
                    resourcesViewModel = resourcesViewModel,
                    asset = it,
                    maybeOpenResource = maybeOpenResource,
                )
            }
        }
    }
}

@Composable
fun Resource(
    resourcesViewModel: ResourcesViewModel,
    asset: Asset,
    maybeOpenResource: (Asset) -> Unit,
) {
    // The scope belongs to this row's composition, so if the row leaves composition before the
    // lecture fetch finishes, the coroutine is cancelled and no event is tracked.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The selection event needs the lecture's type, so it is looked up asynchronously.
                asset.type?.let { assetType ->
                    scope.launch {
                        // A null lecture from the fetch means no event is sent. The open callback
                        // below still runs either way.
                        resourcesViewModel.fetchLecture(asset.getCompositeId())?.let {
                            EventTracker.track(
                                ResourceSelected.create(
                                    resourceId = asset.id,
                                    assetType = assetType,
                                    lectureId = asset.getLectureId(),
                                    type = it.type,
                                    courseId = resourcesViewModel.courseId,
                                ),
                            )
                        }
                    }
                }

                // Runs synchronously on every click, whether or not the asset has a type, and does
                // not wait for the fetch above.
                maybeOpenResource(asset)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.common_side_padding_16),
                vertical = dimensionResource(id = R.dimen.common_side_padding_8),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // No image is laid out when the URL is null or blank, so the text column then starts
            // at the row's left padding. A black colour painter covers the loading, failed and
            // null-model cases.
            if (!asset.thumbnailUrl.isNullOrBlank()) {
                AsyncImage(
                    model = asset.thumbnailUrl,
                    contentDescription = stringResource(id = R.string.lecture_resources),
                    placeholder = ColorPainter(colorResource(id = R.color.black)),
                    error = ColorPainter(colorResource(id = R.color.black)),
                    fallback = ColorPainter(colorResource(id = R.color.black)),
                    contentScale = ContentScale.Crop,
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title shows as empty text; long titles are cut to one ellipsized line.
                Text(
                    text = asset.title ?: "",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.mediumHeading,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                val context = LocalContext.current
                // The subtitle joins up to three parts with " - ", adding the separator only after
                // a non-empty part. For example, a type name T, a size of 2048 and file name
                // "a.pdf" give "T - <formatted 2048> - a.pdf". A null type with a size of 0 gives
                // just "a.pdf".
                var subtitle =
                    asset.type?.let { ModelExtensions.getAssetTypeName(assetType = it, context = context) }
                        .orEmpty()
                // Sizes of zero or below are left out of the subtitle entirely rather than being
                // formatted.
                asset.fileSize.takeIf { it > 0 }?.let {
                    subtitle += (if (subtitle.isEmpty()) "" else " - ") + Utils.formatFileSize(it)
                }
                if (!asset.fileName.isNullOrBlank()) {
                    subtitle += (if (subtitle.isEmpty()) "" else " - ") + asset.fileName
                }
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.xsText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
