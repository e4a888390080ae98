/*
 * Channel-id searcher that pages through the organization's category courses, using the
 * organization id from B2BDataManager, and offers no filter refinement.
 */
package com.veltaren.android.search

import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

class B2BChannelIdSearcher(
    private val client: B2BApiClient,
    private val b2BDataManager: B2BDataManager,
    data: ChannelIdSearchCriteria,
    courseModel: CourseModel
) : Searcher<ChannelIdSearchCriteria>(data, courseModel) {

    override fun refineFilters(filterParams: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>> {
        // Completes without a value, so refining filters for a channel yields no aggregations.
        return Maybe.empty()
    }

    override fun search(filterParams: Map<String, String>,
                        page: Page,
                        coursesPerPage: Int): Maybe<out FilteredCourseList<ApiCourse>> {

        // filterParams are not passed to the client, so filters do not change channel results; the
        // organization id is read again on every call.
        return client.getOrganizationCategoryCourses(
            b2BDataManager.getOrganizationId().toLong(),
            data.channelId,
            page.pageNum,
            coursesPerPage)
    }
}
