/*
 * Lays out one reply inside a ConstraintLayout scope that the caller supplies. The poster header
 * and the HTML body each get a reference, and each reference's constraints are built from the
 * other one. The delete and edit callbacks are passed straight through to PosterInfo.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.veltaren.android.commonui.compose.HtmlTextView
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R

fun interface DiscussionReplyConstraintContent {

    @Composable
    operator fun invoke()

    class DiscussionReplyConstraintContentImpl(
        private val scope: ConstraintLayoutScope,
        private val onHelpersChanged: () -> Unit,
        private val reply: DiscussionReply,
        private val replyTime: String,
        private val currentUser: User,
        private val appFlavor: AppFlavor,
        private val navigator: Navigator,
        private val deleteDiscussionReply: () -> Unit,
        private val openEditDiscussionItem: () -> Unit
    ) : DiscussionReplyConstraintContent {

        @Composable
        override operator fun invoke() {
            // The scope is cleared first so that createRefs on a recomposition returns a fresh
            // pair instead of adding to the references already made.
            scope.reset()
            val (poster, body) = scope.createRefs()
            // Each constraint block is remembered and keyed on the opposite reference, so a new
            // block is built only when that reference changes. The poster is placed relative to
            // the body, and the body relative to the poster.
            val posterConstraints = remember(body) { ReplyPosterConstraints(body) }
            val posterModifier = with(scope) {
                Modifier.constrainAs(
                    ref = poster,
                    constrainBlock = posterConstraints
                )
            }
            val bodyConstraints = remember(poster) { ReplyBodyConstraints(poster) }
            val bodyModifier = with(scope) {
                Modifier.constrainAs(
                    ref = body,
                    constrainBlock = bodyConstraints
                )
            }
            PosterInfo(
                modifier = posterModifier,
                user = reply.user,
                timeStamp = replyTime,
                currentUser = currentUser,
                appFlavor = appFlavor,
                navigator = navigator,
                reply = reply,
                deleteItem = deleteDiscussionReply,
                openEditDiscussionItem = openEditDiscussionItem
            )
            // A reply with a null body renders as empty HTML instead of failing.
            HtmlTextView(
                html = reply.body ?: "",
                textStyleResId = R.style.Text_Medium_Secondary,
                modifier = bodyModifier
            )
        }

    }
}
