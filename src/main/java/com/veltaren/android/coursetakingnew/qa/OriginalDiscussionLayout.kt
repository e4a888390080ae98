/*
 * Renders an original discussion post inside a ConstraintLayout as a vertical stack: poster info,
 * title, HTML body and a replies count. Content creates one reference per piece, builds a
 * constraint block object for each and passes it to constrainAs. Each block links to its
 * neighbours' edges: poster above title, title above body, body above the replies row. The blocks
 * are remembered and keyed on the references they read, so recompositions reuse them while those
 * references stay the same. Content extends ConstraintLayoutScope, so it can only be called from
 * inside a ConstraintLayout content lambda.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.veltaren.android.commonui.compose.HtmlTextView
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.User
import com.veltaren.android.ufg.R

internal class OriginalDiscussionLayout(
    private val discussion: Discussion,
    private val timeString: String,
    private val currentUser: User,
    private val appFlavor: AppFlavor,
    private val navigator: Navigator,
    private val deleteDiscussion: () -> Unit,
    private val openEditDiscussionItem: () -> Unit,
    private val numReplies: Int,
) {
    @Composable
    fun ConstraintLayoutScope.Content() {
        // The order of the destructured names matters, because each reference is passed by name to
        // the constraint classes below.
        val (poster, title, body, reply) = createRefs()

        // This block is keyed on title because the poster's bottom links to title.top, so a new
        // title reference produces a new block.
        val posterConstraints = remember(title) {
            OriginalPosterConstraints(
                title = title,
            )
        }
        val posterModifier = Modifier
            .constrainAs(
                ref = poster,
                constrainBlock = posterConstraints,
            )
        val titleConstraints = remember(poster, body) {
            OriginalTitleConstraints(
                poster = poster,
                body = body,
            )
        }
        val titleModifier = Modifier
            .constrainAs(
                ref = title,
                constrainBlock = titleConstraints,
            )
        val bodyConstraints = remember(title, reply) {
            OriginalBodyConstraints(
                title = title,
                reply = reply,
            )
        }
        val bodyModifier = Modifier
            .constrainAs(
                ref = body,
                constrainBlock = bodyConstraints,
            )
        val replyConstraints = remember(body) {
            OriginalReplyConstraints(
                body = body,
            )
        }
        val replyModifier = Modifier
            .constrainAs(
                ref = reply,
                constrainBlock = replyConstraints,
            )

        PosterInfo(
            modifier = posterModifier,
            user = discussion.user,
            timeStamp = timeString,
            currentUser = currentUser,
            appFlavor = appFlavor,
            navigator = navigator,
            discussion = discussion,
            deleteItem = deleteDiscussion,
            openEditDiscussionItem = openEditDiscussionItem,
        )
        Text(
            text = discussion.title.orEmpty(),
            modifier = titleModifier,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumHeading,
        )
        HtmlTextView(
            html = discussion.body.orEmpty(),
            textStyleResId = R.style.Text_Medium_Secondary,
            modifier = bodyModifier,
        )
        // Top padding from a dimension resource keeps the replies text away from the body it is
        // linked under.
        val replyTopModifier = replyModifier.padding(
            top = dimensionResource(id = R.dimen.common_side_padding_8),
        )
        // numReplies both picks the plural form and fills the format argument. In English, 1
        // selects the singular text and 3 selects the plural text showing 3.
        val repliesText = pluralStringResource(R.plurals.replies, numReplies, numReplies)
        Text(
            text = repliesText,
            modifier = replyTopModifier,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.smallText,
        )
    }
}
