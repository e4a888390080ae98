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
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.ufg.R
import io.reactivex.rxkotlin.SubscribersKt
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/**
 * Paged list of discussions for one lecture of one course. Pages come from dataManager, and the
 * list stays empty until a load is triggered.
 */
class DiscussionListViewModel(
    private val appPreferences: AppPreferences,
    val dataManager: DiscussionListDataManager,
    val courseId: Long,
    private val lectureId: Long
) : RvViewModel() {

    val discussions = ObservableRvList<Discussion>()

    override fun hasContent() = !discussions.isEmpty()

    /**
     * Loading never starts by itself, so a caller must request the first page.
     */
    override fun shouldAutoLoad() = false

    override fun fetchPage(page: Page) = dataManager.getDiscussions(courseId, lectureId, page)

    override fun hasMore(pagedResult: PagedResult<Discussion>) = pagedResult.hasMore

    override suspend fun applyPageResult(
        pagedResult: PagedResult<Discussion>,
        isRefresh: Boolean
    ) {
        // The refresh flag is passed through so the list can tell a reload from a further page.
        discussions.updateItems(pagedResult.items, isRefresh)
    }

    /**
     * The courseId and lectureId parameters shadow the constructor properties. Only the link event
     * uses this.lectureId. A successful post emits RefreshListEvent so the list reloads.
     */
    fun postDiscussion(courseId: Long, lectureId: Long, title: String, body: String) {
        addDisposable(
            SubscribersKt.e(
                dataManager.postDiscussion(courseId, lectureId, title, body)
                    .singleIoToMain()
                    .singleWithBackoff(null, 7),
                { error: Throwable ->
                    when (error) {
                        is UdemyHttpException -> {
                            // A 422 carries form validation details; prefer the server's warning for the body
                            val formError = error.takeIf {
                                // The body is read as form validation only for a 422 with an HTTP
                                // message. Any other status, or a body of another type, gives
                                // null.
                                it.httpMessage != null && it.statusCode == 422
                            }?.response?.body() as? FormValidationResponseError
                            if (formError != null) {
                                // This is true only when both error and details are present.
                                val isValidErrorMessage =
                                    formError.error != null && formError.error.details != null
                                val containsUrl = isValidErrorMessage &&
                                    formError.error.details.warningItems != null && StringUtils.isNotEmpty(
                                        formError.error.details.warningItems["body"]
                                    )
                                // If details are missing, no branch matches and the failure is
                                // only logged.
                                when {
                                    // The server's "body" warning is shown, with the link upload
                                    // string as fallback if it is null.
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
                                // A forbidden URL becomes a link event carrying the user's title
                                // and body, so the post can be retried with that text.
                                emit(PostDiscussionLinkEvent(this.lectureId, title, body))
                            }
                        }
                        else -> emit(
                            PostDiscussionErrorEvent(
                                context.getString(R.string.problem_in_post_discussion)
                            )
                        )
                    }
                    // Every failure is logged, whichever branch handled it.
                    Timber.e(error)
                },
                { _: Discussion ->
                    emit(RefreshListEvent)
                }
            )
        )
    }
}
