/*
 * Shows a course's discussions in a bottom sheet: a title bar, then an endlessly paging list. The
 * list reads its items from the view model's state and asks the view model for more by passing on
 * the offset it has reached. An ask-a-question button sits above the items and scrolls with them.
 * Each item is drawn by DiscussionCard, which also gets the view model, the current user and the
 * app flavor. Closing, adding and editing go through routeNavigator, while abuse reports go
 * through navigator.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.InfiniteList
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.lectureviewing.qa.DiscussionCard
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R

/**
 * Bottom-sheet content listing a course's discussions. The edit and report actions are built per
 * item, so each one captures its own discussion. A question asked here is tied to no lecture (-1).
 */
@Composable
fun CourseDiscussions(
    viewModel: DiscussionsViewModel,
    openDiscussionDetails: (Discussion) -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    currentUser: User,
    navigator: Navigator,
    appFlavor: AppFlavor,
) {
    // Padding is horizontal only, so the list can run to the sheet's top and bottom edges.
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.common_side_padding_8)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // closeBottomSheet is passed as a function value, not called here, so the sheet closes
        // only when the title's close action fires.
        BottomSheetTitle(
            title = stringResource(id = R.string.discussions_title),
            onClose = routeNavigator.closeBottomSheet,
        )
        // fillMaxSize lets the list take the height left under the title. Each load request passes
        // the list's offset straight to fetchDiscussionsForCourse, with false as the first
        // argument. New items appear only once the view model updates the state that getState()
        // returns. The spacer reuses the side-padding dimension, so the gap under the button
        // matches the side margins.
        InfiniteList(modifier = Modifier.fillMaxSize(),
            listState = viewModel.getState().courseDiscussions,
            loadMoreItems = { offset ->
                viewModel.fetchDiscussionsForCourse(false, offset)
            },
            preListItems = {
                PrimaryDayNightButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        routeNavigator.navigateToAddDiscussion(-1L)
                    },
                    content = {
                        Text(text = stringResource(id = R.string.ask_a_question))
                    }
                )
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.common_side_padding_8)
                    ),
                )
            },
            itemComposable = { discussion ->
                val openReportAbuse = {
                    navigator.reportAbuse(discussion)
                }
                DiscussionCard(
                    viewModel = viewModel,
                    discussion = discussion,
                    openDiscussionDetails = openDiscussionDetails,
                    openEditDiscussion = {
                        routeNavigator.navigateToEditDiscussion(discussion)
                    },
                    openReportAbuse = openReportAbuse,
                    currentUser = currentUser,
                    appFlavor = appFlavor,
                )
            },
        )
    }
}
