/*
 * Drives the discussion list for one lecture of a course. The paging base class calls fetchPage,
 * which asks the data manager for a page, and then processResult, which merges that page into the
 * observable discussions list that the screen renders. A single row is refreshed by reloading one
 * discussion on the IO dispatcher and passing the result to a callback that edits the list at the
 * same index. Posting a question runs through an Rx chain whose outcome becomes an event: a list
 * refresh on success, or an error or link event chosen from the HTTP failure.
 */
package com.veltaren.android.student.coursetaking.discussion.list

import com.veltaren.android.AppPreferences
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.dao.model.FormValidationResponseError
import com.veltaren.android.activity.clp.ClpLiveDataObserver
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.Lecture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.veltaren.android.ufg.R
import io.reactivex.rxkotlin.subscribeBy
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * courseId and lectureId decide which discussions are paged. lectureId is also the id sent with a
 * forbidden-link event, whatever ids postDiscussion was given.
 */
class DiscussionListViewModel(
    val appPreferences: AppPreferences,
    val dataManager: DiscussionListDataManager,
    val courseId: Long,
    private val lectureId: Long
) : RvViewModel<PagedResult<Discussion>>() {

    /**
     * Rows shown by the list. Paging writes whole pages into it, and
     * UpdateDiscussionForIndexCallback edits or removes single entries by their index.
     */
    val discussions = ObservableRvList<Discussion>()

    override fun isLastPage() = !discussions.isEmpty()

    fun shouldAutoLoad() = false

    /** The add button asks the list screen to start a new question. */
    fun onAddButtonClicked() = emit(CreateDiscussionEvent)

    override fun fetchPage(page: Page) = dataManager.getDiscussions(courseId, lectureId, page)

    override fun hasMoreResults(pagedResult: PagedResult<Discussion>) = pagedResult.hasMore

    override suspend fun processResult(
        pagedResult: PagedResult<Discussion>,
        isRefresh: Boolean
    ) {
        // The isRefresh flag from the paging base class is passed unchanged to updateItems.
        discussions.updateItems(pagedResult.results, isRefresh)
    }

    /** Receives the lecture options the data manager loads for a new question. */
    val observer = ClpLiveDataObserver(this, 10)

    /** Reloads the discussion at [index] from the store, e.g. after its replies changed. */
    fun updateDiscussionForIndex(index: Int) {
        // The id is read on the caller's thread before the switch to IO. index must be inside the
        // list, or this lookup throws.
        val discussionId = discussions[index].id
        launch(Dispatchers.IO) {
            // The callback keeps the index. When the discussion comes back, the reply count is
            // written to that same position, or the row at it is removed on null.
            dataManager.loadDiscussion(discussionId, UpdateDiscussionForIndexCallback(this@DiscussionListViewModel, index))
        }
    }

    /** Runs [block] on the main thread with the stored lecture, when there is one. */
    fun loadLecture(courseId: Long, lectureId: Long, block: (lecture: Lecture) -> Unit) {
        launch(Dispatchers.IO) {
            dataManager.loadLecture(courseId, lectureId, block)
        }
    }

    fun postDiscussion(courseId: Long, lectureId: Long, title: String, body: String) {
        // The chain is wrapped by singleIoToMain and singleWithBackoff before subscribing, and the
        // resulting subscription is handed to addDisposable.
        addDisposable(
            dataManager.postDiscussion(courseId, lectureId, title, body)
                .singleIoToMain()
                .singleWithBackoff()
                .subscribeBy(
                onError = { error: Throwable ->
                    when (error) {
                        is UdemyHttpException -> {
                            // A 422 carries form validation details; prefer the server's warning for the body
                            val formError = error.takeIf {
                                // formError is set only for a 422 error that has an HTTP message
                                // and a body that casts to FormValidationResponseError. Any other
                                // response falls through to the else-if branches.
                                it.httpMessage != null && it.code == 422
                            }?.response?.body() as? FormValidationResponseError
                            if (formError != null) {
                                val isValidErrorMessage =
                                    formError.error != null && formError.error.details != null
                                // containsUrl is true only when warningItems exists and its "body"
                                // entry is non-empty, for example a map whose "body" key holds a
                                // warning text.
                                val containsUrl = isValidErrorMessage &&
                                    formError.error.details.warningItems != null && StringUtils.isNotEmpty(
                                        formError.error.details.warningItems["body"]
                                    )
                                // There is no else branch. A form error whose error or details is
                                // null emits no event and is only logged.
                                when {
                                    // The server's body warning becomes the message. The
                                    // link_upload_error fallback applies only if that lookup
                                    // returns null.
                                    isValidErrorMessage && containsUrl ->
                                        emit(
                                            PostDiscussionErrorEvent(
                                                formError.error.details.warningItems["body"]
                                                    ?: context.getString(R.string.link_upload_error)
                                            )
                                        )
                                    isValidErrorMessage -> emit(
                                        PostDiscussionErrorEvent(
                                            context.getString(R.string.problem_in_post_discussion)
                                        )
                                    )
                                }
                            } else if (error.httpMessage != null && error.isUrlForbidden) {
                                // A forbidden URL returns the title and body in a link event,
                                // together with the view model's own lectureId rather than the
                                // lectureId argument.
                                emit(PostDiscussionLinkEvent(this.lectureId, title, body))
                            } else {
                                emit(
                                    PostDiscussionErrorEvent(
                                        context.getString(R.string.problem_in_post_discussion)
                                    )
                                )
                            }
                        }
                        else -> emit(
                            PostDiscussionErrorEvent(
                                context.getString(R.string.problem_in_post_discussion)
                            )
                        )
                    }
                    Timber.e(error)
                },
                onSuccess = { _: Discussion ->
                    emit(RefreshListEvent)
                }
            )
        )
    }
}
