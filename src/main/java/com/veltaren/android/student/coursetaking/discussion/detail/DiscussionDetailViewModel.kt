package com.veltaren.android.student.coursetaking.discussion.detail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import io.reactivex.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Holds one discussion and its replies for a detail screen. The discussion loads when the
 * lifecycle is created, and the replies load through fetchPage and processResult. After each post,
 * delete or edit, the data is fetched again and a DiscussionEvent is emitted for the view.
 */
class DiscussionDetailViewModel(
    private val dataManager: DiscussionDataManager,
    private val discussionId: Long,
    val courseId: Long,
    private val userManager: UserManager
) :
    RvViewModel<List<DiscussionReply?>>(),
    SubmitResponseClickListener {
    @VisibleForTesting
    var discussion: Discussion? = null
        private set
    @VisibleForTesting
    var replies = listOf<DiscussionReply>()
    /**
     * Set to true only in processResult and never reset, so it tells whether the first reply fetch
     * has finished.
     */
    var hasLoaded = false
        private set

    /**
     * Replies come in a single fetch, so there is never a next page to request.
     */
    override fun isLastPage(): Boolean = true

    override fun hasMoreResults(result: List<DiscussionReply?>): Boolean = false

    override fun onSubmitResponse(response: String) {
        // Responses shorter than 10 characters are rejected before any network call; for example
        // "thanks!" (7 characters) only shows the toast, and the input stays as it is.
        if (response.length < 10) {
            emit(DiscussionEvent.ShowToastError(R.string.discussion_comment_toast))
        } else {
            // The input is cleared before the post runs; on failure FailedToPostReply carries the
            // response text so it is not lost.
            emit(DiscussionEvent.ClearUserCommentText)
            // The local copy lets the null check smart-cast, which a mutable property does not
            // allow.
            val d = discussion
            if (d != null) {
                launch(Dispatchers.IO) {
                    try {
                        dataManager.postDiscussionReply(d, response)
                        // The reply list is fetched again after posting instead of adding the new
                        // reply locally.
                        replies = dataManager.getDiscussionReplies()
                        emit(DiscussionEvent.UpdateUi)
                        emit(DiscussionEvent.CloseKeyboard)
                    } catch (e: Throwable) {
                        emit(DiscussionEvent.FailedToPostReply(response))
                    }
                }
            } else {
                emit(DiscussionEvent.FailedToPostReply(response))
            }
        }
    }

    /**
     * Returns false for every input, empty lists included.
     */
    fun isEmptyResult(result: List<Any?>) = false

    override fun fetchPage(page: Page): Maybe<List<DiscussionReply?>> {
        return rxMaybe(Dispatchers.IO) {
            return@rxMaybe dataManager.loadDiscussionReplies()
        }
    }

    override suspend fun processResult(result: List<DiscussionReply?>, loadedMoreThanFirstPage: Boolean) {
        // Null entries from the fetch are dropped, so replies never holds nulls.
        this.replies = result.filterNotNull()
        hasLoaded = true
        emit(DiscussionEvent.UpdateUi)
    }

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        loadDiscussion()
    }

    private fun loadDiscussion() {
        launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; the events below are sent from a Main-dispatcher child
            // only after this assignment.
            discussion = dataManager.loadDiscussion()
            // UI events are posted from a child coroutine on the main thread
            launch(Dispatchers.Main) {
                emit(DiscussionEvent.UpdateUi)
                emit(DiscussionEvent.ShowDiscussion)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun deleteDiscussion() {
        // Does nothing if the discussion has not loaded yet.
        discussion?.let {
            launch(Dispatchers.IO) {
                try {
                    dataManager.deleteDiscussion(it)
                    emit(DiscussionEvent.DiscussionDeleted)
                } catch (e: Throwable) {
                    emit(DiscussionEvent.ShowToastError(R.string.failed_to_delete_discussion))
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun deleteDiscussionReply(replyId: Long) {
        launch(Dispatchers.IO) {
            try {
                dataManager.deleteDiscussionReply(replyId)
                replies = dataManager.getDiscussionReplies()
                emit(DiscussionEvent.UpdateUi)
            } catch (e: Throwable) {
                emit(DiscussionEvent.ShowToastError(R.string.failed_to_delete_comment))
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun updateDiscussion(title: String, content: String) {
        launch(Dispatchers.IO) {
            // The author id comes from the current user and is sent with the edit.
            val authorId = userManager.user.id
            try {
                val d: Discussion = dataManager.udemyAPI20Client.updateDiscussion(
                    courseId,
                    discussionId,
                    title,
                    content,
                    authorId,
                    true
                )
                // The submitted title and content overwrite the returned object's fields before it
                // is saved locally.
                d.title = title
                d.body = content
                dataManager.discussionModel.save(d)
                // Reloads the discussion, which emits UpdateUi and ShowDiscussion again.
                loadDiscussion()
            } catch (e: Throwable) {
                emit(DiscussionEvent.ShowToastError(R.string.failed_to_edit_discussion))
            }
        }
    }

    companion object {
        const val NO_POSITION = 0
    }
}
