/*
 * Reports successful course enrollments to the Datadog service "android.course.enrollment".
 */
package com.veltaren.android.analytics.datadog

import com.veltaren.android.analytics.datadog.PaymentDatadogLogger.BillingType
import javax.inject.Inject

class EnrollmentDatadogLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.course.enrollment") {

    /**
     * Logged at INFO priority through logWithPriority; billingType is sent by its enum name, and
     * isFree or courseId may be null.
     */
    fun logEnrollmentSuccess(
        billingType: BillingType,
        isFree: Boolean?,
        courseId: Long?
    ) = logWithPriority(
        message = "success",
        throwable = null,
        attributes = mapOf(
            "billing_type" to billingType.name,
            "is_free" to isFree,
            "course_id" to courseId
        )
    )
}
