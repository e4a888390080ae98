/*
 * Shows course resources as a three-page horizontal pager: the course list, one lecture's
 * resources, and a viewer for one resource. All three pages share one ResourcesViewModel, which
 * pages 0 and 1 fill before moving the pager forward. Pages 1 and 2 register a back handler that
 * moves the pager back one page.
 */
package com.veltaren.android.coursetakingnew.resources.pager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.resources.ResourceViewer
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResourcesPager(
    resourcesViewModel: ResourcesViewModel,
    courseTakingViewModel: CourseTakingViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    navigator: LectureExtrasNavigator,
) {
    val scope = rememberCoroutineScope()
    // The page count is fixed at 3, and the indices 0, 1 and 2 must match the branches of the when
    // below and the targets used in BackHandler.
    val pagerState = rememberPagerState(pageCount = { 3 })
    HorizontalPager(
        state = pagerState
    ) { page ->
        when (page) {
            0 -> {
                CourseResources(
                    modifier = Modifier.fillMaxSize(),
                    courseTakingViewModel = courseTakingViewModel,
                    openLectureResources = { lecture ->
                        scope.launch {
                            // The refresh with the lecture's uniqueId runs before the scroll in
                            // the same coroutine, so the scroll to page 1 starts only after
                            // refresh returns.
                            resourcesViewModel.refresh(lecture.uniqueId)
                            pagerState.animateScrollToPage(1)
                        }
                    },
                    routeNavigator = routeNavigator
                )
            }

            1 -> {
                // This back handler is composed only while page 1 or 2 is composed.
                BackHandler(pagerState = pagerState)
                LectureResources(
                    modifier = Modifier.fillMaxSize(),
                    resourcesViewModel = resourcesViewModel,
                    routeNavigator = routeNavigator,
                    maybeOpenResource = { asset ->
                        scope.launch {
                            resourcesViewModel.prepareAsset(asset)
                            // The state is read after prepareAsset returns, so the content type
                            // checked below is taken after the asset was prepared.
                            val resourceState = resourcesViewModel.getState()
                            // Assets whose content type is in viewableTypes open through the
                            // navigator. Any other type scrolls the pager to page 2, the in-pager
                            // viewer.
                            if (ResourcesViewModel.viewableTypes.contains(resourceState.currentContentType)) {
                                navigator.openResource(asset)
                            } else {
                                pagerState.animateScrollToPage(2)
                            }
                        }
                    }
                )
            }

            2 -> {
                BackHandler(pagerState = pagerState)
                ResourceViewer(
                    modifier = Modifier.fillMaxSize(),
                    resourcesViewModel = resourcesViewModel,
                    routeNavigator = routeNavigator
                )
            }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun BackHandler(pagerState: PagerState) {
    val coroutineScope = rememberCoroutineScope()
    BackHandler(enabled = true) {
        // Back scrolls from page 1 to 0 and from page 2 to 1. Page 0 has no branch, so back does
        // nothing on it.
        when (pagerState.currentPage) {
            1 -> {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(0)
                }

            }
            2 -> {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(1)
                }
            }
        }
    }
}
