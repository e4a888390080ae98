package com.veltaren.android.search

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.course.ApiCourse

import io.reactivex.Maybe

/**
 * T is covariant, so a Searcher of a narrower criteria type can be used where one of a wider type
 * is expected.
 */
abstract class Searcher<out T : SearchCriteria>(val data: T, val courseModel: CourseModel) {
    /**
     * Only the count and the aggregations of the answer are read: what the given filters would
     * leave.
     */
    abstract fun refineFilters(filterParams: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>>

    abstract fun search(filterParams: Map<String, String>, page: Page, pageSize: Int): Maybe<out FilteredCourseList<ApiCourse>>
}
