/*
 * Shows a lecture's resources in a bottom sheet, driven by the state held in ResourcesViewModel.
 * LectureResources chooses between a loading indicator, an error view with a retry action, and the
 * resource list. LectureResourcesList lays out one Resource row per asset. Each row shows an
 * optional thumbnail, a title and an info line, and opens its asset through the view model's
 * lectureExtrasNavigator when tapped.
 */
package com.veltaren.android.coursetakingnew.resources

import android.content.Context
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
import com.veltaren.android.commonui.compose.DesignSystemLoadingButton
import com.veltaren.android.commonui.compose.ErrorWithRefresh
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.data.model.Asset
import com.veltaren.android.extensions.toLabel
import com.veltaren.android.ufg.R
import com.veltaren.android.util.Utils

@Composable
fun LectureResources(
    modifier: Modifier = Modifier,
    resourcesViewModel: ResourcesViewModel,
    routeNavigator: CourseTakingRouteNavigator

) {
    NetworkStatus.statusObservable.subscribeAsState(NetworkStatus.currentStatus())

    // The lambda reads uniqueId only when it runs, so a retry always fetches with the id in the
    // state at that moment, not the id seen at composition.
    val refreshAction = {
        val courseId = resourcesViewModel.state.uniqueId
        resourcesViewModel.fetchLectureResources(courseId)
    }


    Column(
        modifier = modifier.background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetTitle(
            stringResource(R.string.lecture_resources),
            onClickClose = routeNavigator.onDismiss
        )
        Box(
            modifier = modifier.fillMaxSize()
        ) {

            // The order of the branches matters: isLoading is checked before hasError, so loading
            // wins when both are set. The list is shown only when neither flag is set.
            when {
                resourcesViewModel.state.isLoading -> {
                    DesignSystemLoadingButton(modifier = Modifier.align(Alignment.Center))
                }

                resourcesViewModel.state.hasError -> {
                    ErrorWithRefresh(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.common_side_padding_24)),
                        verticalArrangement = Arrangement.Top,
                        refreshAction = refreshAction
                    )
                }

                else -> {
                    // An empty resources list still takes this branch and renders an empty
                    // LazyColumn, with no empty-state message.
                    LectureResourcesList(
                        resourcesViewModel,
                        resourcesViewModel.state.resources
                    )
                }
            }
        }
    }
}

@Composable
fun LectureResourcesList(
    resourcesViewModel: ResourcesViewModel,
    resources: List<Asset>
) {
    val defaultPadding = dimensionResource(R.dimen.common_side_padding_16)
    LazyColumn(contentPadding = PaddingValues(defaultPadding)) {
        // Items get no keys, so Compose tracks each row by its position in the list.
        resources.forEach { asset ->
            item {
                Resource(resourcesViewModel, asset)
            }
        }
    }
}

@Composable
fun Resource(
    resourcesViewModel: ResourcesViewModel,
    asset: Asset
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap anywhere in the full-width box hands the whole asset to the navigator,
                // which decides how to open it.
                resourcesViewModel.lectureExtrasNavigator.openAsset(asset)
            }
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.common_side_padding_16),
                vertical = dimensionResource(R.dimen.common_side_padding_8)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val thumbnailUrl = asset.thumbnailUrl
            // The image is added only for a non-null, non-blank URL, so rows without one start
            // directly with the text column. The black painters cover the image while it loads, on
            // a load error, and when the model is null.
            if (!thumbnailUrl.isNullOrBlank()) {

                AsyncImage(
                    model = asset.thumbnailUrl,
                    contentDescription = stringResource(R.string.lecture_resources),
                    placeholder = ColorPainter(colorResource(id = R.color.black)),
                    error = ColorPainter(colorResource(id = R.color.black)),
                    fallback = ColorPainter(colorResource(id = R.color.black)),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A null title renders as an empty line, which keeps the row's height steady.
                val itemTitle: String = asset.title ?: ""
                Text(
                    text = itemTitle,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.smallHeading,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )


                // The info line is built as "type - size - fileName", and each part is skipped
                // when it is missing. For example, a label "PDF", a size of 2048 and the name
                // "notes.pdf" give "PDF - " followed by the formatted 2048, then " - notes.pdf".
                // With no type, the string starts with " - ".
                var assetInfo = ""
                val context: Context = LocalContext.current
                val assetType = asset.type
                if (assetType != null) {
                    // toLabel can return null, which leaves the type part empty.
                    assetInfo = assetType.toLabel(context) ?: ""
                }
                val assetSize = asset.fileSize
                // A size of zero or less is left out. The Int size is widened to Long for
                // formatFileSize.
                if (assetSize > 0) {
                    assetInfo += " - ${Utils.formatFileSize(assetSize.toLong())}"
                }

                val assetfileName = asset.fileName
                if (!assetfileName.isNullOrBlank()) {
                    assetInfo += " - ${asset.fileName}"
                }

                // The info line stays on one line and is cut off with an ellipsis when it is too
                // long.
                Text(
                    text = assetInfo,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.xsText,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}
