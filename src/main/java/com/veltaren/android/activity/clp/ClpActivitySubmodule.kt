package com.veltaren.android.activity.clp

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ClpActivitySubmodule {
  @Binds
  abstract fun clpNavigator(activity: ClpActivity): com.veltaren.android.viewmodel.clp.ClpNavigator

  @Binds
  abstract fun clpFormatter(formatter: com.veltaren.android.viewmodel.clp.DefaultClpFormatter): com.veltaren.android.viewmodel.clp.ClpFormatter

  companion object {
    /**
     * Each navigator provided here is an inner object bound to the given activity.
     */
    @Provides
    fun featuredNavigator(activity: ClpActivity) = activity.ClpActivityFeaturedNavigator()

    /** The course of the page, from the extra that ClpActivity.onCreate reads. */
    @Provides
    fun courseId(activity: ClpActivity) = activity.intent.getLongExtra("COURSE_ID", -1L)

    @Provides
    fun theme(activity: ClpActivity): android.content.res.Resources.Theme = activity.theme

    /** The enrolment data manager holds no members of its own: one instance over the injected payment pieces. */
    @Provides
    fun enrollmentDataManager(
        billingExperimentPaymentController: com.veltaren.android.payment.BillingExperimentPaymentController,
        enrollmentDatadogLogger: com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger,
        paymentAnalytics: com.veltaren.android.analytics.PaymentAnalytics
    ): com.veltaren.android.payment.EnrollmentDataManager =
        object : com.veltaren.android.payment.EnrollmentDataManager(billingExperimentPaymentController, enrollmentDatadogLogger, paymentAnalytics) {}
  }
}
