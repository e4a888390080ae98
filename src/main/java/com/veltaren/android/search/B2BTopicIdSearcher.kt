/*
 * Loads the courses of a single topic from B2BApiClient and wraps each reply as a
 * FilteredCourseList with a computed total. One call is a one-item probe on page 1 used for filter
 * aggregations and the match count. The other fetches a real page of results.
 */
package com.veltaren.android.search

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

class B2BTopicIdSearcher(
    private val client: B2BApiClient,
    data: TopicIdSearchCriteria,
    courseModel: CourseModel
) : Searcher<TopicIdSearchCriteria>(data, courseModel) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is a probe request: page 1 with one item, wanted for its aggregations and total rather
     * than for its listing.
     */
    override fun refineFilters(filters: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>> {
        return client.getTopicUnits(
            topicId = data.topicId,
            params = filters,
            source = "org_topic_page",
            page = 1,
            pageSize = 1
        ).map({ unitHolder ->
            FilteredCourseList<ApiCourse>(
                unitHolder.unit.items,
                unitHolder.unit.aggregations.toList()
            ).apply {
                count = unitHolder.unit.items.size + unitHolder.unit.remainingItemCount
            }
        })
    }

    override fun search(
        filters: Map<String, String>,
        page: Page,
        pageSize: Int
    ): Maybe<FilteredCourseList<ApiCourse>> {
        return client.getTopicUnits(
            topicId = data.topicId,
            params = filters,
            source = "org_topic_page",
            page = page.pageNum,
            pageSize = pageSize
        ).map({ unitHolder ->
            FilteredCourseList<ApiCourse>(
                unitHolder.unit.items,
                unitHolder.unit.aggregations.toList()
            ).apply {
                // Page 1 at size 10 with 10 returned and 5 remaining yields 0 + 10 + 5 = 15. Any
                // later page adds (pageNum - 1) * pageSize for the skipped pages.
                count =(page.pageNum - 1) * pageSize + unitHolder.unit.items.size + unitHolder.unit.remainingItemCount
            }
        })
    }
}
