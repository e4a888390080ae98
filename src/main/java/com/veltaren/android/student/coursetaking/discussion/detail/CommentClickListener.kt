/*
 * Callback that receives the id of a comment the user tapped.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

interface CommentClickListener {
    fun onCommentClick(clickedCommentId: Long)
}
