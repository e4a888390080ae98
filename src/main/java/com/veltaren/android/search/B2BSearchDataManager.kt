/*
 * Organization search data manager that delegates to the injected Searcher and also hides the
 * "price" aggregation. Aggregations from both calls are cleaned by refineAggregations. search also
 * hands the raw API result to a tracking callback, then replaces its API courses with those saved
 * through CourseModel.
 */
package com.veltaren.android.search

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredAggregations
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe
import javax.inject.Inject

class B2BSearchDataManager @Inject constructor(searcher: Searcher<*>,
                           private val courseModel: CourseModel) : AbstractSearchDataManager(searcher, listOf("price")) {

    override fun refineFilters(filterParams: Map<String, String>): Maybe<out FilteredAggregations> {
        return searcher.refineFilters(filterParams).doOnSuccess {
            // The aggregations are copied into a mutable list because refineAggregations removes
            // entries in place.
            it.aggregations = it.aggregations.toMutableList().apply { refineAggregations(this) }
        }
    }

    override fun search(filterParams: Map<String, String>,
                        page: Page,
                        max: Int,
                        trackingIdProcessing: (FilteredCourseList<ApiCourse>) -> Unit): Maybe<FilteredCourseList<Course>> {
        // The tracking callback runs first, so it sees the raw ApiCourse list and the aggregations
        // before they are refined or saved.
        return searcher.search(filterParams, page, max).map {
            // Save trackingIds
            trackingIdProcessing(it)
            // saveSync runs inside map, so courses are saved synchronously on the thread that
            // delivers the search result.
            it.aggregations = it.aggregations.toMutableList().apply { refineAggregations(this) }
            // Save courses.
            it.copy(
                courseModel.saveSync(it.courses))
        }
    }

    companion object {
        const val initialPage = 0
    }

}
