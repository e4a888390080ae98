package com.veltaren.android.coursetakingnew.qa

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.ufg.R

/**
 * This is used to create a new Discussion reply.  In the case that the reply
 * text does not pass validation, a material dialog is used to present
 * the error.
 */
class AddDiscussionReply(
    private val discussion: Discussion,
    private val context: Context,
    private val discussionsViewModel: DiscussionsViewModel
) : (String) -> Unit {
    override fun invoke(response: String) {
        val id = discussion.id
        // Only text that passes isQuestionValid is posted; anything else shows the error dialog
        // and sends nothing.
        if (isQuestionValid(response)) {
            discussionsViewModel.postDiscussionReply(
                id,
                response
            )
        } else {
            val dialog = MaterialDialog(context)
            dialog.title(res = R.string.discussion_error_title)
            dialog.message(res = R.string.discussion_error_message)
            dialog.positiveButton(res = R.string.ok) { it.dismiss() }
            dialog.show()
        }
    }
}
