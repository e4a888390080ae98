package com.veltaren.android.coursetakingnew

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.certduedate.ReadyForExamScreen

/**
 * Despite the name, it takes AnimatedVisibilityScope like CertDueDateLandingComposable, not
 * ColumnScope.
 */
class ReadyForExamBottomSheetContent(
    private val activity: NewCourseTakingActivity,
    private val routeNavigator: CourseTakingRouteNavigator
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            val navigator = activity.navigator
            ReadyForExamScreen(
                modifier = Modifier,
                navigator = navigator,
                courseTakingViewModel = activity.getCourseTakingViewModel(),
                closeBottomSheet = routeNavigator.closeBottomSheet
            )
        }
    }
}
