package com.veltaren.android.activity.clp

import dagger.Module
import dagger.Provides

/**
 * The full curriculum's graph: its view model loads the course of the page.
 */
@Module
abstract class ClpCurriculumActivitySubmodule {

  companion object {
    /** Read by ClpCurriculumActivity.onCreate from its extra before the activity is injected. */
    @Provides
    fun courseId(activity: ClpCurriculumActivity) = activity.courseId

    /** The course's data manager enrols as on the course page. */
    @Provides
    fun enrollmentDataManager(
        billingExperimentPaymentController: com.veltaren.android.payment.BillingExperimentPaymentController,
        enrollmentDatadogLogger: com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger,
        paymentAnalytics: com.veltaren.android.analytics.PaymentAnalytics
    ) = ClpActivitySubmodule.enrollmentDataManager(billingExperimentPaymentController, enrollmentDatadogLogger, paymentAnalytics)
  }
}
