package com.veltaren.android.coursetaking

import android.content.Context
import androidx.core.util.Pair
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Shows the dialog for posting a question on a course, offering the given lectures (id, title) to
 * attach it to.
 */
interface DiscussionProvider {
    fun showPostDialog(
        courseId: Long,
        context: Context,
        lectures: List<Pair<Long, String>>,
        callback: PostDialogCallback
    ): MaterialDialog
}
