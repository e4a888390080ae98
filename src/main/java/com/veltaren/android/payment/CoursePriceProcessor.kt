/*
 * Handles course prices by handing them to the billing controller that the experiment selects.
 * That controller is reached through dagger.Lazy, so BillingExperimentPaymentController is created
 * only on the first processing call.
 */
package com.veltaren.android.payment

import androidx.annotation.WorkerThread
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import dagger.Lazy
import javax.inject.Inject

class CoursePriceProcessor @Inject constructor(
    private val billingExperimentPaymentController: Lazy<BillingExperimentPaymentController>
) : CourseModel.PriceProcessor {

    @WorkerThread
    override suspend fun processPrice(course: Course) {
        billingExperimentPaymentController.get().getBillingClientController().enrollCourse(course)
    }

    @WorkerThread
    override suspend fun processPrices(courses: List<Course>) {
        // The list is not passed on, so each batch, even an empty one, leads to exactly one
        // restorePurchases call.
        billingExperimentPaymentController.get().getBillingClientController().restorePurchases()
    }
}
