/*
 * Loads a badge explore screen's content: a first-page course search cut to six courses, and a
 * list of learning paths fetched by topic. The course load goes through the RvViewModel hooks with
 * paging off and ends in processResult or onLoadFailed, which emit the same
 * BadgeCoursesLoadedEvent on success and failure. loadProPaths runs apart from that on its own IO
 * coroutine scope, fills learningPaths and pathContentLength, then emits
 * BadgeLearningPathsLoadedEvent. Both values are written to a Bundle and read back so they survive
 * state restoration.
 */
package com.veltaren.android.badging

import android.os.Bundle
import com.veltaren.android.analytics.eventtracking.TrackingId
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.model.Course
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.LearningPath
import com.veltaren.android.graphql.PathContentLength
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.SearchDataManager
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class BadgeExploreViewModel @Inject constructor(
    val graphqlClient: GraphqlClient,
    val searchDataManager: SearchDataManager,
    val badgeRelatedPathsDataManager: BadgeRelatedPathsDataManager
) : RvViewModel<FilteredCourseList<Course>>(), OnPriceViewedListener {

    val trackingIdManager = TrackingIdManager()
    var courses: ArrayList<Course>? = null
    var pathContentLength: PathContentLength? = null
    val learningPaths = ObservableRvList<LearningPath>()

    /**
     * Uncaught errors in loadProPaths reach this handler and are only logged; the coroutine stops
     * at the failing step, so the assignments and emit after it in that block are skipped.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        Timber.e(e)
    })

    /**
     * True once courses holds at least one item; before any result, or after an empty one, it is
     * false.
     */
    override fun isLastPage() = courses.isNullOrEmpty().not()

    override fun isPagingEnabled() = false

    fun shouldReplaceResults(result: FilteredCourseList<Course>) = false

    /**
     * Paging is off: the first page is the only one.
     */
    override fun hasMoreResults(result: FilteredCourseList<Course>) = false

    /**
     * Asks for the first page with no filters; the callback passes each returned course's id and
     * tracking id to trackingIdManager, with repeats in one batch dropped by toSet.
     */
    override fun fetchPage(page: Page): Maybe<out FilteredCourseList<Course>> = searchDataManager.searchFirstPage(
        screenId,
        emptyMap(),
        page
    ) { result ->
        trackingIdManager.addAll(result.courses.map { TrackingId(it.id, trackingId = it.trackingId) }.toSet())
    }

    override suspend fun processResult(result: FilteredCourseList<Course>, replaceResults: Boolean) {
        // Keeps at most six courses and replaces any earlier list whatever replaceResults says: 10
        // results leave 6, 4 results leave all 4.
        val subset = result.courses.take(6)
        this.courses = ArrayList(subset)
        emit(BadgeCoursesLoadedEvent)
    }

    fun loadProPaths(topicId: String?) {
        scope.launch {
            val paths = graphqlClient.fetchCourseReviews(topicId)
            paths?.firstOrNull()?.let {
                // Only the first path's content length is fetched; its id must parse as a Long,
                // otherwise the exception goes to the scope handler and learningPaths is left
                // unchanged.
                pathContentLength = badgeRelatedPathsDataManager.getPathContentLength(it.id.toLong())
            }
            learningPaths.setValues(paths)
            emit(BadgeLearningPathsLoadedEvent)
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        val items = getParcelableListOrEmpty<LearningPath>(bundle, "learning_paths")
        learningPaths.updateItems(items, false)

        pathContentLength = bundle.getParcelable("path_content_length")
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        putParcelableList("learning_paths", learningPaths, bundle)
        bundle.putParcelable("path_content_length", pathContentLength)
    }

    override fun onLoadFailed(e: Exception) {
        emit(BadgeCoursesLoadedEvent)
    }

    companion object
}
