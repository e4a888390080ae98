/*
 * Returns a composable lambda that shows DownloadBottomSheetContent driven by the activity's
 * course-taking view model. The route navigator and snackbar callback pass straight through, and
 * the back stack entry's arguments are not read.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.overview.download.DownloadBottomSheetContent

fun downloadsContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator,
    showSnackbar: (String) -> Unit
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        DownloadBottomSheetContent(
            viewModel = activity.courseTakingViewModel,
            routeNavigator = routeNavigator,
            showSnackbar = showSnackbar
        )
    }
}
