/*
 * Phrase searcher scoped to the current organization. refineFilters sends the phrase and filters
 * to searchCourses, while search calls searchOrganizationCourses with the page number and the
 * criteria's source as a string.
 */
package com.veltaren.android.search

import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

class B2BPhraseSearcher(
    private val client: B2BApiClient,
    private val b2BDataManager: B2BDataManager,
    data: PhraseSearchCriteria,
    courseModel: CourseModel
) : Searcher<PhraseSearchCriteria>(data, courseModel) {

    override fun refineFilters(filterParams: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>> {
        // toMutableMap makes a new map, so the client gets a mutable copy and the caller's filters
        // stay unchanged.
        return client.searchCourses(
            b2BDataManager.getOrganizationId().toLong(),
            data.searchPhrase,
            filterParams.toMutableMap())
    }

    override fun search(filterParams: Map<String, String>,
                        page: Page,
                        coursesPerPage: Int): Maybe<out FilteredCourseList<ApiCourse>> {
        // coursesPerPage is not passed to the client; only the page number and the source string
        // reach it.
        return client.searchOrganizationCourses(
            b2BDataManager.getOrganizationId().toLong(),
            data.searchPhrase,
            page.pageNum,
            data.source.toString(),
            filterParams)
    }
}
