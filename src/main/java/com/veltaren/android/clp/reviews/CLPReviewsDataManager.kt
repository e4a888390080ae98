/*
 * Groups the course DAO, the review DAO and the API client in one injected object, so the reviews
 * view model and page handler reach both cache and network.
 */
package com.veltaren.android.clp.reviews

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.ReviewModel
import javax.inject.Inject

class CLPReviewsDataManager @Inject constructor(
    val courseModel: CourseModel,
    val reviewModel: ReviewModel,
    val client: UdemyAPI20Client
) : DataManager() {

    companion object
}
