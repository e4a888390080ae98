/*
 * Callback that receives the id of a comment the user chose to delete.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

interface DeleteCommentClickListener {
    fun onDeleteCommentClick(id: Long)
}
