/*
 * Wires the course page's Dagger graph. ClpActivity is bound as the navigator, the default
 * formatter is bound as the formatter, and the cart success fragment gets an injector with its own
 * submodule. Values taken from the activity are provided too: the course id from its intent, its
 * theme, and a featured navigator. The fragment's submodule reuses the activity as its
 * FragmentActivity and the activity's inner featured navigator, takes the price-viewed listener
 * from the fragment's view model, and plugs in a no-op category navigatable. None of these
 * provisions is scoped, so each request reads the activity again.
 */
package com.veltaren.android.activity.clp

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class ClpActivitySubmodule {
  /**
   * Dagger accepts this binding only because ClpActivity is a ClpNavigator, so the page's
   * navigation calls land on the activity itself.
   */
  @Binds
  abstract fun clpNavigator(activity: ClpActivity): com.veltaren.android.viewmodel.clp.ClpNavigator

  @Binds
  abstract fun clpFormatter(formatter: com.veltaren.android.viewmodel.clp.DefaultClpFormatter): com.veltaren.android.viewmodel.clp.ClpFormatter

  /** The cart's success panel, which the page shows after an add to cart; its recommendations open only their courses. */
  @ContributesAndroidInjector(modules = [ShoppingCartSuccessFragmentSubmodule::class])
  abstract fun shoppingCartSuccessFragment(): com.veltaren.android.shoppingcart.ShoppingCartSuccessFragment

  @Module
  abstract class ShoppingCartSuccessFragmentSubmodule {
    @Binds
    abstract fun fragmentActivity(activity: ClpActivity): androidx.fragment.app.FragmentActivity

    /**
     * The inner navigator comes from the parent graph's featuredNavigator provider below, since
     * this subcomponent inherits the activity's bindings.
     */
    @Binds
    abstract fun featuredNavigator(navigator: ClpActivity.ClpActivityFeaturedNavigator): com.veltaren.android.featured.FeaturedNavigator

    @Binds
    abstract fun shoppingCartCourseRvComponent(component: com.veltaren.android.discover.DiscoveryCoursesRvComponent): com.veltaren.android.shoppingcart.required.ShoppingCartCourseRvComponent

    companion object {
      @Provides
      fun onPriceViewedListener(fragment: com.veltaren.android.shoppingcart.ShoppingCartSuccessFragment): com.veltaren.android.payment.pricing.OnPriceViewedListener = fragment.viewModel

      @Provides
      fun courseCategoryNavigatable(): com.veltaren.android.featured.CourseCategoryNavigatable = com.veltaren.android.featured.NoopCourseCategoryNavigatable
    }
  }

  companion object {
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
