/*
 * Returns a composable lambda that shows DiscussionsPager with the same inputs as the details
 * sheet: the app flavor, the route navigator, the activity's navigator, its discussions view model
 * and the current user.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.DiscussionsPager

fun discussionsContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        val discussionsViewModel = activity.discussionsViewModel
        // The user is read on each run of the lambda, and the entry's arguments are never
        // consulted.
        val user = activity.userManager.user
        DiscussionsPager(
            appFlavor = activity.appFlavor,
            routeNavigator = routeNavigator,
            navigator = activity.navigator,
            discussionsViewModel = discussionsViewModel,
            currentUser = user
        )
    }
}
