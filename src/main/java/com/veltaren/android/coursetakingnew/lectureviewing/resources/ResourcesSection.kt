/*
 * Shows a lecture's resources in one of three states, picked from the view model's state: a
 * loading spinner, an inline error with a retry button, or a horizontal row of resource cards. A
 * header with a see-all link sits above all three. ResourcesSection reads the state and passes the
 * asset list to ResourceSectionContent. That function lays out one CourseResourceCard per titled
 * asset, or shows the empty message when there are no assets. Tapping a card starts a coroutine
 * that first prepares the asset through ResourcesViewModel. Only after that does it check the
 * resulting content type and choose between the extras navigator and a nav controller route.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.commonui.compose.DayNightProgress
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.InlineErrorWithRefresh
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.data.model.Asset
import com.veltaren.android.ufg.R
import kotlinx.coroutines.launch

@Composable
fun ResourceSectionContent(
    assets: List<Asset>,
    lectureExtrasNavigator: LectureExtrasNavigator,
    routeNavigator: CourseTakingRouteNavigator,
    resourcesViewModel: ResourcesViewModel,
) {
    // An empty list shows the zero-count text instead of an empty row.
    if (assets.isEmpty()) {
        ResourcesEmpty()
    } else {
        LazyRow {
            // Each asset registers two lazy items, its card and an 8dp spacer, so n assets give 2n
            // items and a spacer also trails the last card. Items have no key, so they are
            // identified by position.
            assets.forEach {
                item {
                    // An asset with a null title still gets an item slot that draws nothing, and
                    // its spacer is still added. Such an asset therefore widens the gap between
                    // neighbouring cards to 16dp instead of 8dp.
                    it.title?.let { title ->
                        CourseResourceCard(
                            asset = it,
                            text = title,
                            navigator = lectureExtrasNavigator,
                            routeNavigator = routeNavigator,
                            resourcesViewModel = resourcesViewModel
                        )
                    }
                }
                item {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

@Composable
fun ResourcesEmpty() {
    // The 0 is passed both as the quantity, which picks the zero form of the plural for the
    // current locale, and as the format argument.
    Text(
        text = pluralStringResource(R.plurals.resources_count_prefix, 0, 0),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.mediumText
    )
}

@Composable
fun ResourcesSection(
    viewModel: ResourcesViewModel,
    openCourseResources: () -> Unit,
    lectureExtrasNavigator: LectureExtrasNavigator,
    routeNavigator: CourseTakingRouteNavigator,
    resourcesViewModel: ResourcesViewModel
) {
    val state = viewModel.state.value
    // This reads the state again when it is called instead of reusing the captured snapshot, so it
    // uses the lastLectureId current at tap time. When that id is null, the refresh does nothing.
    fun refresh() =
        viewModel.state.value.lastLectureId?.let { resourcesViewModel.refresh(it) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.common_side_padding_16))
    ) {
        Row {
            Text(
                text = stringResource(id = R.string.resources),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = AppTheme.typography.mediumHeading,
                color = AppTheme.colors.clickableTextColor
            )
            ClickableText(
                onClick = { openCourseResources() },
                text = stringResource(id = R.string.see_all),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.typography.xsText
            )
        }

        // Loading is checked before the error flag, so a state with both set shows the spinner.
        // The asset list appears only when neither flag is set.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxWidth()) {
                DayNightProgress(modifier = Modifier.align(Alignment.Center))
            }
        } else if (state.hasError) {
            InlineErrorWithRefresh(
                errorMessage = stringResource(id = R.string.resources_section_error),
                onRefresh = { refresh() }
            )
        } else {
            ResourceSectionContent(state.assets, lectureExtrasNavigator, routeNavigator, resourcesViewModel)
        }
    }
}

@Composable
fun CourseResourceCard(
    asset: Asset,
    text: String,
    navigator: LectureExtrasNavigator,
    routeNavigator: CourseTakingRouteNavigator,
    resourcesViewModel: ResourcesViewModel
) {
    // This scope is tied to the card's composition. If the card leaves composition, any pending
    // launch is cancelled, including one still inside prepareAsset.
    val scope = rememberCoroutineScope()

    SecondaryDayNightButton(
        onClick = {
            scope.launch {
                resourcesViewModel.prepareAsset(asset)
                // The state is read only after prepareAsset returns, so the type check sees
                // currentContentType as it stands after preparing this asset.
                val state = resourcesViewModel.state.value
                // Viewable content types open in place, anything else goes to the resource route
                if (ResourcesViewModel.viewableTypes.contains(state.currentContentType)) {
                    navigator.openResource(asset)
                } else {
                    routeNavigator.navController.navigate("resouce")
                }
            }
        },
        modifier = Modifier
            .width(107.dp)
            .height(160.dp)
            .background(colorResource(id = R.color.daynight_white))
            .border(
                BorderStroke(
                    dimensionResource(id = R.dimen.common_side_padding_1),
                    colorResource(id = R.color.text_color_secondary_daynight)
                ),
                RectangleShape
            ),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.common_side_padding_16))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Every asset uses the same drawable whatever its type, tinted with the clickable text
            // colour. The null contentDescription keeps the icon out of accessibility, so only the
            // title text describes the card.
            Image(
                painter = painterResource(R.drawable.ic_pdf_resource),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopStart),
                colorFilter = ColorFilter.tint(color = AppTheme.colors.clickableTextColor)
            )
            Text(
                text = text,
                modifier = Modifier.align(Alignment.BottomStart),
                style = AppTheme.typography.xxsText,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}
