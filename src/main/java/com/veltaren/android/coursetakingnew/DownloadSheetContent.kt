package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.overview.download.DownloadBottomSheetContent

/**
 * Uses nothing from the back stack entry; the content depends only on the view model, route
 * navigator and snackbar callback.
 */
class DownloadSheetContent(
    private val activity: NewCourseTakingActivity,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val showSnackbar: (String) -> Unit
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            DownloadBottomSheetContent(
                courseTakingViewModel = activity.getCourseTakingViewModel(),
                routeNavigator = routeNavigator,
                showSnackbar = showSnackbar
            )
        }
    }
}
