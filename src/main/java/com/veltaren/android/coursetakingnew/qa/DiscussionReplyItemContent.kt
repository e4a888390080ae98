/*
 * Renders a single reply row. Each invocation opens a padded ConstraintLayout and, inside its
 * scope, builds and immediately calls a DiscussionReplyConstraintContentImpl for the given reply.
 * The reply's timestamp and its delete and edit actions are bound here, so the shared view model
 * and route navigator stay out of the constraint layer.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import com.veltaren.android.util.DateUtil
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R

fun interface DiscussionReplyItemContent {

    @Composable
    operator fun invoke(reply: DiscussionReply)

    class DiscussionReplyItemContentImpl(
        private val currentUser: User,
        private val appFlavor: AppFlavor,
        private val navigator: Navigator,
        private val discussionsViewModel: DiscussionsViewModel,
        private val routeNavigator: CourseTakingRouteNavigator,
        private val discussion: Discussion
    ) : DiscussionReplyItemContent {


        @Composable
        override operator fun invoke(reply: DiscussionReply) {
            // The bottom padding uses a different dimension resource from the start and end
            // padding, which sets the spacing between successive replies.
            ConstraintLayout(modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    end = dimensionResource(id = R.dimen.common_side_padding_16),
                    bottom = dimensionResource(id = R.dimen.common_side_padding_24),
                )) {
            // A new implementation is created and invoked in one expression on every composition,
            // using this ConstraintLayout scope as the scope it resets and fills. Deleting asks
            // the view model to remove the reply by its discussion id and reply id, then asks it
            // to fetch the course's discussions again.
            DiscussionReplyConstraintContent.DiscussionReplyConstraintContentImpl(
                scope = this,
                onHelpersChanged = {},
                replyTime = DateUtil.formatRelativeDateTime(LocalContext.current, reply.created),
                reply = reply,
                currentUser = currentUser,
                appFlavor = appFlavor,
                navigator = navigator,
                deleteDiscussionReply = {
                    discussionsViewModel.deleteDiscussionReply(reply.discussionId, reply.id)
                    discussionsViewModel.fetchDiscussionsForCourse()
                },
                openEditDiscussionItem = {
                    routeNavigator.navigateToEditDiscussion(
                        discussion
                    )
                }
            )()
            }
        }
    }
}
