/*
 * Returns a composable lambda, with the AnimatedVisibilityScope receiver of a Navigation Compose
 * destination, that shows CertDueDateReadyForExamScreen. It uses the activity's navigator, its
 * course-taking view model and the route navigator's close-sheet callback.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.certduedate.CertDueDateReadyForExamScreen

fun certDueDateExamReadyContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        // The screen gets the activity's navigator, not routeNavigator, which here supplies only
        // closeBottomSheet.
        val navigator = activity.navigator
        CertDueDateReadyForExamScreen(
            modifier = Modifier,
            navigator = navigator,
            courseTakingViewModel = activity.courseTakingViewModel,
            closeBottomSheet = routeNavigator.closeBottomSheet
        )
    }
}
