/*
 * Shows course resources and one lecture's resources as two side-by-side pages in a horizontal
 * pager. A curriculum item picked on the first page goes to resourcesPagerClick together with the
 * coroutine scope, the view model and the pager state. On the second page, system back scrolls to
 * the first page.
 */
package com.veltaren.android.coursetakingnew.resources

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import kotlinx.coroutines.launch

@Composable
fun renderResourcesPager(
    resourcesViewModel: ResourcesViewModel,
    courseTakingViewModel: CourseTakingViewModel,
    routeNavigator: CourseTakingRouteNavigator
) {
    val scope = rememberCoroutineScope()
    // This one pager state goes to the click handler and is also scrolled by the back handler, so
    // both act on the same pager.
    val pagerState = rememberPagerState()

    // The page count is fixed at 2, so page is only 0 or 1 and the when needs no other branch.
    HorizontalPager(
        pageCount = 2,
        state = pagerState
    ) { page: Int ->
        when (page) {
            0 -> CourseResources(
                modifier = Modifier.fillMaxSize(),
                courseTakingViewModel = courseTakingViewModel,
                resourcesPagerClick = { selectedCurriculumItem ->
                    resourcesPagerClick(selectedCurriculumItem, scope, resourcesViewModel, pagerState)
                },
                routeNavigator = routeNavigator
            )
            1 -> {
                // The flag is remembered while page 1 is composed and is never set to false here,
                // so back is always intercepted on this page.
                val backHandlerEnabledState = remember { mutableStateOf(true) }
                // Back on the lecture resources page returns to the first page
                BackHandler(enabled = backHandlerEnabledState.value) {
                    // scrollToPage suspends, so it runs in the remembered scope instead of the
                    // non-suspending back callback; it jumps without animation.
                    scope.launch {
                        pagerState.scrollToPage(0)
                    }
                }
                LectureResources(
                    resourcesViewModel = resourcesViewModel,
                    modifier = Modifier.fillMaxSize(),
                    routeNavigator = routeNavigator
                )
            }
        }
    }
}
