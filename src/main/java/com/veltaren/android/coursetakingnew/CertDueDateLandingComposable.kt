/*
 * Returns a composable lambda whose AnimatedVisibilityScope receiver matches a Navigation Compose
 * destination's content. It reads none of the entry's arguments and passes the activity's
 * course-taking view model, the route navigator, its close-sheet callback and the snackbar
 * callback to CertDueDateLandingScreen.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.certduedate.CertDueDateLandingScreen

fun certDueDateContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator,
    showSnackbar: (String) -> Unit
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        val courseTakingViewModel = activity.courseTakingViewModel
        CertDueDateLandingScreen(
            modifier = Modifier,
            routeNavigator = routeNavigator,
            courseTakingViewModel = courseTakingViewModel,
            closeBottomSheet = routeNavigator.closeBottomSheet,
            showSnackbar = showSnackbar
        )
    }
}
