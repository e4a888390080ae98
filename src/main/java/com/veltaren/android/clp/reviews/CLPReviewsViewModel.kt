/*
 * Loads one course's reviews, trying the cache first. fetchPage reads the local store through
 * ReviewPageLoader unless the page is remote-only. If that yields nothing, it asks the API for 15
 * reviews sorted by rank and then newest, with backoff retries. CourseReviewsPageHandler stores
 * the fetched page before the result reaches the main thread. processResult merges the results
 * into the observable reviews list that the fragment watches. The course itself is read once from
 * the course DAO on lifecycle create, and the reviews list is saved and restored with the state
 * bundle.
 */
package com.veltaren.android.clp.reviews

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Review

import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class CLPReviewsViewModel @Inject constructor(private val dataManager: CLPReviewsDataManager) :
    RvViewModel<PagedResult<Review>>() {

    val reviews = ObservableRvList<Review>()
    var course: Course? = null
    var courseId: Long = -1


    /**
     * With paging disabled, the list counts as complete as soon as it holds any review.
     */
    override fun isLastPage(): Boolean = !reviews.isEmpty()

    override fun isPagingEnabled(): Boolean = false

    override fun hasMoreResults(result: PagedResult<Review>): Boolean {
        // A cached result always reports more results, so the server's hasMore flag decides only
        // for network results.
        return result.hasMore || result.local
    }

    override fun fetchPage(page: Page): Maybe<out PagedResult<Review>> {
        // Copied into a local so the Rx chain captures the id at call time and does not read the
        // mutable field later.
        val courseId = courseId
        return initCache(page, courseId, dataManager)
            .switchIfEmpty(
                dataManager.client.getCourseReviews(
                    courseId,
                    page.pageNum,
                    15,
                    "course_review_score__rank,-created"
                ).maybeWithBackoff().doOnSuccess(
                    CourseReviewsPageHandler(
                        page,
                        courseId,
                        dataManager
                    )
                )
            )
            .maybeIoToMain()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initCache(
        page: Page,
        courseId: Long,
        dataManager: CLPReviewsDataManager
    ): Maybe<PagedResult<Review>> {
        // An empty Maybe for remote-only pages makes switchIfEmpty go straight to the network.
        return if (page.remoteOnly) {
            MaybeEmpty.INSTANCE as Maybe<PagedResult<Review>>
        } else Maybe.fromCallable(ReviewPageLoader(dataManager, courseId, page.pageNum)) as Maybe<PagedResult<Review>>
    }

    override suspend fun processResult(values: PagedResult<Review>, refresh: Boolean) {
        reviews.updateItems(values.results, refresh)
    }

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        val courseId = courseId
        // -1 is the unset default from the fragment, and no lookup runs for it.
        if (courseId != -1L) {
            // course is assigned on the io thread and nothing observes it, so it reaches the
            // controller only on a later fetchData.
            addDisposable(
                Maybe.fromCallable<Course> { dataManager.courseModel.getCourseSync(courseId) }
                    .subscribeOn(RxSchedulers.io())
                    .doOnSuccess { this.course = it }
                    .subscribeBy(onError = ::loge)
            )
        }
    }

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        reviews.updateItems(getParcelableListOrEmpty(state, KEY_REVIEWS), false)
    }

    override fun saveState(state: Bundle) {
        super.saveState(state)
        putParcelableList(KEY_REVIEWS, reviews, state)
    }

    companion object {
        private const val KEY_REVIEWS = "reviews"
    }
}
