/*
 * Logs price-loading failures to the Datadog service "android.pricing.errors".
 */
package com.veltaren.android.analytics.datadog

import javax.inject.Inject

class PricingDatadogLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.pricing.errors") {
    companion object {
        const val DEFAULT_ERROR_CODE = 0
    }

    /**
     * Goes through the base debug-level log, with the code both in the message and as the
     * error_type attribute next to course_id.
     */
    fun logPriceFailure(errorCode: Int, courseId: Long) {
        log(
            message = "Price Failure with error code: $errorCode",
            throwable = null,
            attributes = mapOf(
                "course_id" to courseId,
                "error_type" to errorCode
            )
        )
    }
}
