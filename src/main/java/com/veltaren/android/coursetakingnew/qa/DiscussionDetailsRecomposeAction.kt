/*
 * Wraps the discussion details screen as a composable action. The implementation keeps the user,
 * flavor, view model and both navigators it was built with, and each time it is invoked inside a
 * composition it passes them to DiscussionDetails. Because this is a fun interface, a lambda can
 * also stand in for it.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.Composable
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.User

fun interface DiscussionDetailsRecomposeAction {

    @Composable
    operator fun invoke()

    class DiscussionDetailsRecomposeActionImpl(
        private val currentUser: User,
        private val appFlavor: AppFlavor,
        private val discussionsViewModel: DiscussionsViewModel,
        private val routeNavigator: CourseTakingRouteNavigator,
        private val navigator: Navigator
    ) : DiscussionDetailsRecomposeAction {

        @Composable
        override operator fun invoke() {
            DiscussionDetails(
                appFlavor,
                routeNavigator,
                navigator,
                discussionsViewModel,
                currentUser
            )
        }
    }

}
