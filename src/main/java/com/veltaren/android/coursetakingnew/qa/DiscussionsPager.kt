/*
 * Shows a two-page horizontal pager in which page 0 lists course discussions and page 1 shows
 * discussion details, with both pages sharing one discussions view model. Picking a discussion
 * asks the view model to fetch its replies and then animates to page 1. On page 1, a back handler
 * animates to page 0 instead of leaving the screen. Both moves run as coroutines in a scope tied
 * to this composition.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.User
import kotlinx.coroutines.launch

@Composable
fun DiscussionsPager(
    appFlavor: AppFlavor,
    routeNavigator: CourseTakingRouteNavigator,
    navigator: Navigator,
    discussionsViewModel: DiscussionsViewModel,
    currentUser: User
) {
    // The page count is fixed at two, matching the two branches of the when below.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Page animations are suspend calls, so the click and back callbacks launch them here, and
    // these jobs are cancelled if the pager leaves composition.
    val scope = rememberCoroutineScope()
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.background(AppTheme.colors.colorBackground)
    ) { page ->
        when (page) {
            0 -> CourseDiscussions(
                viewModel = discussionsViewModel,
                openDiscussionDetails = { discussion ->
                    scope.launch {
                        // This runs before the scroll in the same coroutine, so the animation only
                        // starts once this call returns.
                        discussionsViewModel.fetchRepliesForDiscussion(discussion)
                        pagerState.animateScrollToPage(page = 1)
                    }
                },
                routeNavigator = routeNavigator,
                currentUser = currentUser,
                navigator = navigator,
                appFlavor = appFlavor
            )

            1 -> {
                // The flag is remembered so it survives recomposition of page 1, and while it is
                // true, back presses go to the handler below.
                val backEnabled = remember {
                    mutableStateOf(true)
                }
                // This handler catches back actions and scrolls back to the discussions list
                BackHandler(
                    enabled = backEnabled.value
                ) {
                    scope.launch {
                        pagerState.animateScrollToPage(page = 0)
                    }
                }
                DiscussionDetails(
                    appFlavor = appFlavor,
                    routeNavigator = routeNavigator,
                    navigator = navigator,
                    discussionsViewModel = discussionsViewModel,
                    currentUser = currentUser
                )
            }
        }
    }
}
