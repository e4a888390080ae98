/*
 * Runs on each fetched reviews page before it is delivered. It tags every review with the course
 * id and a global position counted from (pageNum - 1) * 15, so page 2 starts at 15. It then blocks
 * the calling thread while the page is saved.
 */
package com.veltaren.android.clp.reviews

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.data.model.Review

import io.reactivex.functions.Consumer

import kotlinx.coroutines.runBlocking

internal class CourseReviewsPageHandler(
    private val page: Page,
    private val courseId: Long,
    private val manager: CLPReviewsDataManager
) : Consumer<PagedResult<Review>> {

    override fun accept(pagedResult: PagedResult<Review>) {
        var i = page.pageNum
        var sortOrder = (i - 1) * 15
        for (review in pagedResult.results) {
            review.courseId = courseId
            review.sortOrder = sortOrder
            sortOrder++
        }
        runBlocking {
            manager.reviewModel.saveAllWithoutAssociations(pagedResult.results)
        }
    }
}
