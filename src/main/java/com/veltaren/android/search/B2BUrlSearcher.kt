/*
 * Runs course searches against a URL held in UrlSearchCriteria. Both calls add apply_filters and a
 * fixed course field list to the caller's filters. Both tag the request with a homepage tracking
 * key chosen by whether the user is anonymous. refineFilters fetches one item on page 1 for
 * aggregations and the total, while search fetches the requested page and adds the skipped pages
 * into the count.
 */
package com.veltaren.android.search

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.core.util.DiscoverySource
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

class B2BUrlSearcher(
    private val client: B2BApiClient,
    private val user: User,
    data: UrlSearchCriteria,
    courseModel: CourseModel
) : Searcher<UrlSearchCriteria>(data, courseModel) {

    companion object {
        const val DEFAULT_VALUE = 0

        // Course fields requested for B2B unit results
        private const val B2B_FIELDS = "title,headline,num_published_lectures,num_subscribers,content_info,num_reviews," +
            "rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption," +
            "caption_languages,is_enrollable_on_mobile,tracking_id"
    }

    override fun refineFilters(filters: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>> {
        // The key is recomputed on every call from user.isAnonymous, so it follows the current
        // state of the injected User.
        val trackingKey = if (user.isAnonymous) {
            DiscoverySource.LoggedOutHomepage.trackingKey
        } else {
            DiscoverySource.LoggedInHomepage.trackingKey
        }

        // toMutableMap copies the caller's filters, so the passed map is left unchanged. Because
        // put replaces entries, apply_filters and fields[course] override any filters with the
        // same keys.
        return client.getUnitsByUrl(data.url, filters.toMutableMap().apply { put("apply_filters", "true"); put("fields[course]", B2B_FIELDS) }, page = 1, pageSize = 1, source = trackingKey)
            .map({ unitHolder ->
                FilteredCourseList<ApiCourse>(
                    unitHolder.unit.items,
                    unitHolder.unit.aggregations.toList()
                ).apply {
                    // With pageSize 1, count is the single returned item plus remainingItemCount,
                    // for example 1 + 99 = 100.
                    count = unitHolder.unit.items.size + unitHolder.unit.remainingItemCount
                }
            })
    }

    override fun search(
        filters: Map<String, String>,
        page: Page,
        pageSize: Int
    ): Maybe<FilteredCourseList<ApiCourse>> {
        val trackingKey = if (user.isAnonymous) {
            DiscoverySource.LoggedOutHomepage.trackingKey
        } else {
            DiscoverySource.LoggedInHomepage.trackingKey
        }

        return client.getUnitsByUrl(data.url, filters.toMutableMap().apply { put("apply_filters", "true"); put("fields[course]", B2B_FIELDS) }, trackingKey, page.pageNum, pageSize)
            .map({ unitHolder ->
                FilteredCourseList<ApiCourse>(
                    unitHolder.unit.items,
                    unitHolder.unit.aggregations.toList()
                ).apply {
                    // Page 2 at size 25 with 25 returned and 30 remaining gives 25 + 25 + 30 = 80.
                    count = (page.pageNum - 1) * pageSize + unitHolder.unit.items.size + unitHolder.unit.remainingItemCount
                }
            })
    }
}
