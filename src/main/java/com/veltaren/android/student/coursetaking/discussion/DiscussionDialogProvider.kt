/*
 * Implements the coursetaking DiscussionProvider contract by building and showing a
 * PostDiscussionDialog that shares the injected text validator.
 */
package com.veltaren.android.student.coursetaking.discussion

import android.content.Context
import androidx.core.util.Pair
import com.veltaren.android.coursetaking.DiscussionProvider
import com.veltaren.android.coursetaking.PostDialogCallback

/**
 * Each call builds a new PostDiscussionDialog and returns the MaterialDialog that create has
 * already shown.
 */
class DiscussionDialogProvider(private val validator: DiscussionTextValidator) : DiscussionProvider {
    override fun showPostDialog(
        courseId: Long,
        context: Context,
        lectures: List<Pair<Long, String>>,
        callback: PostDialogCallback
    ) = PostDiscussionDialog(validator).create(
        context,
        courseId,
        lectures,
        callback
    )
}
