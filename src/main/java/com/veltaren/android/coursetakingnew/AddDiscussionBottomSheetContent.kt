/*
 * Builds a composable lambda that reads a lecture id from the back stack entry's arguments and
 * shows AddDiscussion with the activity's discussions view model, its user manager and the
 * navigator's close-sheet callback.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.AddDiscussion

fun addDiscussionContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        // With no arguments bundle the id is -1, but a bundle without the key gives 0 from
        // Bundle.getLong.
        val lectureId = arguments?.getLong("lecture_id") ?: -1L
        AddDiscussion(
            lectureId,
            activity.discussionsViewModel,
            routeNavigator,
            activity.userManager,
            routeNavigator.closeBottomSheet
        )
    }
}
