/*
 * Fetches courses for one subcategory through B2BApiClient and turns each response into a
 * FilteredCourseList of items, aggregations and a total count. refineFilters asks for a single
 * item on page 1 only to obtain the aggregations and count. search fetches the page the caller
 * requests.
 */
package com.veltaren.android.search

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

class B2BSubcategoryIdSearcher(
    private val client: B2BApiClient,
    data: SubcategoryIdSearchCriteria,
    courseModel: CourseModel
) : Searcher<SubcategoryIdSearchCriteria>(data, courseModel) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun refineFilters(filters: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>> {
        return client.getSubcategoryCourses(
            subcategoryId = data.subcategoryId,
            params = filters,
            source = "org_subcategory_page",
            page = 1,
            pageSize = 1
        ).map({ unitHolder ->
            FilteredCourseList<ApiCourse>(
                unitHolder.unit.items,
                unitHolder.unit.aggregations.toList()
            ).apply {
                // The total is the items returned plus remainingItemCount. With page size 1, one
                // item and 41 remaining give a count of 42.
                count = unitHolder.unit.items.size + unitHolder.unit.remainingItemCount
            }
        })
    }

    override fun search(
        filters: Map<String, String>,
        page: Page,
        pageSize: Int
    ): Maybe<FilteredCourseList<ApiCourse>> {
        return client.getSubcategoryCourses(
            subcategoryId = data.subcategoryId,
            params = filters,
            source = "org_subcategory_page",
            page = page.pageNum,
            pageSize = pageSize
        ).map({ unitHolder ->
            FilteredCourseList<ApiCourse>(
                unitHolder.unit.items,
                unitHolder.unit.aggregations.toList()
            ).apply {
                // Items on earlier pages are added, with pages counted from 1. For example, page 3
                // at size 20 with 20 returned and 15 remaining gives 40 + 20 + 15 = 75.
                count = (page.pageNum - 1) * pageSize + unitHolder.unit.items.size + unitHolder.unit.remainingItemCount
            }
        })
    }
}
