/*
 * Base class exposing only the payment controller as a field; the logger and analytics are plain
 * constructor parameters.
 */
package com.veltaren.android.payment

import com.veltaren.android.analytics.PaymentAnalytics
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger

abstract class EnrollmentDataManager(
    @JvmField val billingExperimentPaymentController: BillingExperimentPaymentController,
    enrollmentDatadogLogger: EnrollmentDatadogLogger,
    paymentAnalytics: PaymentAnalytics? = null
)
