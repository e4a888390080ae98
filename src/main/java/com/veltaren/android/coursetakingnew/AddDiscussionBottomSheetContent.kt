package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.AddDiscussion

class AddDiscussionBottomSheetContent(
    private val activity: NewCourseTakingActivity,
    private val routeNavigator: CourseTakingRouteNavigator
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            // -1 appears only for a null bundle; a bundle without lecture_id yields 0, since
            // Bundle.getLong defaults to 0.
            val lectureId = arguments?.getLong("lecture_id") ?: -1L
            AddDiscussion(
                lectureId,
                activity.getDiscussionsViewModel(),
                routeNavigator,
                activity.getUserManager(),
                routeNavigator.closeBottomSheet
            )
        }
    }
}
