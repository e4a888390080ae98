/*
 * Category-id searcher that queries the B2B client for the "org_category_page" and turns each
 * response unit into a FilteredCourseList of its items and aggregations. refineFilters asks for
 * category units without paging, and search asks for one page of collection units. Both set a
 * total count from the unit's items plus its remaining item count.
 */
package com.veltaren.android.search

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.course.ApiCourse
import io.reactivex.Maybe

class B2BCategoryIdSearcher(
    private val client: B2BApiClient,
    data: CategoryIdSearchCriteria,
    courseModel: CourseModel
) : Searcher<CategoryIdSearchCriteria>(data, courseModel) {

    override fun refineFilters(filterParams: Map<String, String>): Maybe<out FilteredCourseList<ApiCourse>> {
        val unitHolderMaybe = client.getCategoryUnits(data.categoryId, filterParams,
            "org_category_page")
        return unitHolderMaybe.map {
            val filteredCourseList = FilteredCourseList(
                it.unit.items,
                it.unit.aggregations.toMutableList())
            // The total is the items returned plus those the server reports as remaining, so 20
            // returned and 35 remaining gives 55.
            filteredCourseList.count =
                it.unit.items.size + it.unit.remainingItemCount
            filteredCourseList
        }
    }

    override fun search(filterParams: Map<String, String>,
                        page: Page,
                        pageSize: Int): Maybe<out FilteredCourseList<ApiCourse>> {
        return client.getCollectionUnits(data.categoryId,
            filterParams,
            "org_category_page",
            page.pageNum,
            pageSize).map {
            val filteredCourseList = FilteredCourseList(
                it.unit.items,
                it.unit.aggregations.toMutableList())
            // Also counts the items on earlier pages as (pageNum - 1) * pageSize. For page 3 with
            // size 20, 20 items returned and 15 remaining, the count is 40 + 20 + 15 = 75.
            filteredCourseList.count =
                (page.pageNum - 1) * pageSize + it.unit.items.size + it
                    .unit.remainingItemCount
            filteredCourseList
        }
    }

    companion object {
        const val initialPage = 0
    }

}
