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
abstract class Searcher<out T : SearchCriteria>(protected val data: T, protected val courseModel: CourseModel) {
    abstract fun searchWithFilters(filters: LinkedHashMap<*, *>?): Maybe<*>
    /**
     * The filter keys may be null, but the values may not.
     */
    abstract fun searchPage(filters: Map<String?, String>, page: Page, pageSize: Int): Maybe<out FilteredCourseList<ApiCourse?>>
}
