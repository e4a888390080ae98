/*
 * Returns a composable lambda that takes the Discussion serialized into the back stack entry's
 * arguments and shows EditDiscussion for it. It also passes the activity's discussions view model,
 * its user manager and the navigator's close-sheet callback.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.EditDiscussion
import com.veltaren.android.data.model.Discussion

fun editDiscussionContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        // The route must put a Discussion under "discussion". If the bundle or the entry is
        // missing, the value is null and the cast to a non-null Discussion throws.
        val discussion =
            arguments?.getSerializable("discussion") as Discussion
        // The lecture id is left at its default.
        EditDiscussion(
            discussionsViewModel = activity.discussionsViewModel,
            routeNavigator = routeNavigator,
            userManager = activity.userManager,
            discussion = discussion,
            closeBottomSheet = routeNavigator.closeBottomSheet
        )
    }
}
