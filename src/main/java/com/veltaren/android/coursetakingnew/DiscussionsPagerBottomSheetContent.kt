package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.DiscussionsPager

/**
 * Scope and back stack entry go unused; every input comes from the activity or the route
 * navigator.
 */
class DiscussionsPagerBottomSheetContent(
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
            val discussionsViewModel = activity.getDiscussionsViewModel()
            // The user is looked up on every call rather than kept in a field.
            val user = activity.getUserManager().getUser()
            DiscussionsPager(
                courseTakingAppFlavor = activity.appFlavor,
                routeNavigator = routeNavigator,
                navigator = activity.navigator,
                discussionsViewModel = discussionsViewModel,
                user = user
            )
        }
    }
}
