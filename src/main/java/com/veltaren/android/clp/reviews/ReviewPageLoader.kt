/*
 * Fetches one page of a course's reviews synchronously, fifteen per page, and wraps a non-empty
 * result for paged loading.
 */
package com.veltaren.android.clp.reviews

import com.veltaren.android.commonui.core.model.LocalPagedResult
import java.util.concurrent.Callable

class ReviewPageLoader(
    private val dataManager: CLPReviewsDataManager,
    private val courseId: Long,
    private val page: Int) : Callable<LocalPagedResult<*>?> {

    override fun call(): LocalPagedResult<*>? {
        // Pages start at 1, so page 3 gives offset 30 and rows 30 to 44.
        val offset = (page - 1) * 15
        val response = dataManager.reviewModel.fetchReviewsForCourseSync(
            courseId,
            offset,
            15
        )
        // A full page of 15 means more may follow, and an empty or null fetch returns null.
        return if (response.isNullOrEmpty()) null else LocalPagedResult(response,
            response.size == 15
        )
    }

}
