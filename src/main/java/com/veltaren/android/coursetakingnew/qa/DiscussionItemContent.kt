/*
 * Builds the composable for one discussion together with its reply button. Invoking the
 * implementation lays out the discussion through OriginalDiscussionLayout inside a padded
 * ConstraintLayout, with delete wired to the view model and edit wired to the route navigator. It
 * then places PostDiscussionButton, whose click passes the entered text to the supplied
 * addDiscussionReply function.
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
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R

fun interface DiscussionItemContent {

    @Composable
    operator fun invoke()

    class DiscussionItemContentImpl(
        private val discussionsViewModel: DiscussionsViewModel,
        private val discussion: Discussion,
        private val currentUser: User,
        private val appFlavor: AppFlavor,
        private val navigator: Navigator,
        private val addDiscussionReply: (String) -> Unit,
        private val routeNavigator: CourseTakingRouteNavigator
    ) : DiscussionItemContent {

        @Composable
        override operator fun invoke() {
            // The same side padding resource is used for start, end and bottom, so the discussion
            // is inset from both edges and leaves a gap above the reply button.
            val modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.common_side_padding_16),
                end = dimensionResource(id = R.dimen.common_side_padding_16),
                bottom = dimensionResource(id = R.dimen.common_side_padding_16)
            )
            ConstraintLayout(modifier = modifier) {
            // The reply count comes from the size of the view model's active reply list at
            // composition time. The timestamp is formatted by DateUtil from discussion.created,
            // using the composition's current context.
            with(OriginalDiscussionLayout(
                timeString = DateUtil.formatRelativeDateTime(LocalContext.current, discussion.created),
                discussion = discussion,
                currentUser = currentUser,
                appFlavor = appFlavor,
                navigator = navigator,
                deleteDiscussion = { discussionsViewModel.deleteDiscussion(discussion.id) },
                openEditDiscussionItem = {
                    routeNavigator.navigateToEditDiscussion(
                        discussion
                    )
                },
                numReplies = discussionsViewModel.getState().activeDiscussionReplies.items.size
            )) { Content() }
            }
            // This button sits after the ConstraintLayout rather than inside it, so it is not
            // constrained against the discussion's references.
            PostDiscussionButton(
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.common_side_padding_16)
                ),
                onClick = addDiscussionReply
            )
        }
    }
}
