/*
 * Reports the first subscription plan's product type, or null when the plan list is empty.
 */
package com.veltaren.android.data.model.subscription

import com.veltaren.android.data.model.SubscriptionPlan

class SubscriptionCourses(private val subscriptionPlans: List<SubscriptionPlan>) {

    fun productType(courseId: Long): String? {
        val plan = subscriptionPlans.firstOrNull()
        return plan?.productType
    }
}
