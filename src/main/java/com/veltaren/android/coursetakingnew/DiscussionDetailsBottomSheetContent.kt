package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.qa.DiscussionDetails

class DiscussionDetailsBottomSheetContent(
    private val activity: NewCourseTakingActivity,
    private val routeNavigator: CourseTakingRouteNavigator
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Reads no route arguments, so nothing here selects a discussion; only the user, view
        // model and navigators are passed.
        val user = activity.getUserManager().getUser()
        val discussionsViewModel = activity.getDiscussionsViewModel()
        DiscussionDetails(
            courseTakingAppFlavor = activity.appFlavor,
            routeNavigator = routeNavigator,
            navigator = activity.navigator,
            discussionsViewModel = discussionsViewModel,
            user = user
        )
    }
}
