/*
 * Lists the one-off events of the discussion detail screen: singletons signal actions that carry
 * no data, one data class carries a string resource id, and the other keeps the text of a reply
 * that failed to post.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

import androidx.annotation.StringRes

sealed class DiscussionEvent {

    object ClearUserCommentText : DiscussionEvent()
    object CloseKeyboard : DiscussionEvent()
    object ShowDiscussion : DiscussionEvent()
    object DiscussionDeleted : DiscussionEvent()
    object UpdateUi : DiscussionEvent()
    data class ShowToastError(@StringRes val errorId: Int) : DiscussionEvent()
    data class FailedToPostReply(val reply: String) : DiscussionEvent()
}
