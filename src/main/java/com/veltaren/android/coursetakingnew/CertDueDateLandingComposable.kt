package com.veltaren.android.coursetakingnew

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.certduedate.CertDueDateLandingScreen

/**
 * Typed with AnimatedVisibilityScope rather than ColumnScope, yet it still receives the
 * bottom-sheet close callback.
 */
class CertDueDateLandingComposable(
    private val activity: NewCourseTakingActivity,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val showSnackbar: (String) -> Unit
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            val courseTakingViewModel = activity.getCourseTakingViewModel()
            CertDueDateLandingScreen(
                modifier = Modifier,
                routeNavigator = routeNavigator,
                courseTakingViewModel = courseTakingViewModel,
                closeBottomSheet = routeNavigator.closeBottomSheet,
                showSnackbar = showSnackbar
            )
        }
    }
}
