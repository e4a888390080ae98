/*
 * Returns a composable lambda that shows DiscussionDetails for the activity's discussions view
 * model, passing the app flavor, both navigators and the current user.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.DiscussionDetails

/**
 * Unlike the other factories, this one opens no with(navBackStackEntry) block and never uses the
 * entry. The user is read from activity.userManager each time the lambda runs.
 */
fun discussionDetailsContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val user = activity.userManager.user
    val discussionsViewModel = activity.discussionsViewModel
    DiscussionDetails(
        appFlavor = activity.appFlavor,
        routeNavigator = routeNavigator,
        navigator = activity.navigator,
        discussionsViewModel = discussionsViewModel,
        currentUser = user
    )
}
