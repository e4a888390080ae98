package com.veltaren.android.search

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredAggregations
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

interface SearchDataManager {

    /**
     * The course count and the aggregations the given filters would leave.
     */
    fun refineFilters(filterParams: Map<String, String>): Maybe<out FilteredAggregations>

    /**
     * One page of courses; trackingIdProcessing sees the raw answer before its courses are saved.
     */
    fun search(
        filterParams: Map<String, String>,
        page: Page,
        max: Int = 20,
        trackingIdProcessing: (FilteredCourseList<ApiCourse>) -> Unit
    ): Maybe<FilteredCourseList<Course>>

    fun getCoursesByIds(ids: LongArray): Maybe<List<Course>>

    fun searchFirstPage(
        courseId: Long,
        params: Map<String, String>,
        page: Page,
        trackingIdProcessing: (FilteredCourseList<ApiCourse>) -> Unit): Maybe<FilteredCourseList<Course>> {
            // The page size is always 20 here, and courseId is not passed on to search.
            return search(params, page, 20, trackingIdProcessing)
        }
}
