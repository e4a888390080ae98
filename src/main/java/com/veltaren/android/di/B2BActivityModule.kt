/*
 * Wires the business app's activities and many of their fragments into Dagger. It extends the
 * student module, so that module's contributions stay in place. Each ContributesAndroidInjector
 * method makes a subcomponent for one screen, built from the listed submodules. Those submodules
 * bind the screen's activity as FragmentActivity and adapt it or its view model to the interfaces
 * that shared code asks for. Where a screen has nowhere to go, they supply no-op navigators. The
 * main activity's subcomponent is activity-scoped, and its submodule exposes the activity as
 * MainActivity so that the study session helper and the featured navigator are built from it.
 */
package com.veltaren.android.di

import com.veltaren.android.B2BMainActivity
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.activity.clp.ClpSeeAllActivity
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.MiniPlayerNavigator
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.search.B2BSearchAutoCompleteManager
import com.veltaren.android.search.B2BSearchZeroStateRenderer
import com.veltaren.android.search.SearchZeroStateRenderer
import com.veltaren.android.searchautocomplete.SearchAutoCompleteDataManager
import com.veltaren.android.studysession.StudySessionDataManager
import com.veltaren.android.studysession.StudySessionHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

@Module
abstract class B2BActivityModule : StudentActivityModule() {

    /**
     * ActivityScope keeps one instance of each scoped binding for the life of a main activity
     * injection. The listed modules are installed in this subcomponent, so their bindings can use
     * the activity and each other.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [B2BMainActivitySubmodule::class, B2BStudentMainActivityFragmentModule::class, B2BBrowseModule::class, B2BFeaturedModule::class, B2BSearchResultsContainerActivityFragmentModule::class, B2BBadgingModule::class])
    abstract fun b2bMainActivity(): B2BMainActivity

    /**
     * Shares the search results container module with the main activity, so fragments on the
     * see-all page get the same search bindings.
     */
    @ContributesAndroidInjector(modules = [ClpSeeAllModule::class, B2BSearchResultsContainerActivityFragmentModule::class])
    abstract fun clpSeeAllActivity(): com.veltaren.android.activity.clp.ClpSeeAllActivity

    @ContributesAndroidInjector(modules = [com.veltaren.android.activity.clp.ClpActivitySubmodule::class])
    abstract fun clpActivity(): com.veltaren.android.activity.clp.ClpActivity

    @ContributesAndroidInjector(modules = [com.veltaren.android.activity.clp.ClpCurriculumActivitySubmodule::class])
    abstract fun clpCurriculumActivity(): com.veltaren.android.activity.clp.ClpCurriculumActivity

    /**
     * Has no submodule, so the forwarding activity sees only the parent component's bindings.
     */
    @ContributesAndroidInjector
    abstract fun courseForwardingActivity(): com.veltaren.android.course.CourseForwardingActivity

    /** A badge's landing page (My learning's certifications and badges), with the badge screen's fragments. */
    @ContributesAndroidInjector(modules = [B2BBadgingModule::class, BadgeLandingScreenActivitySubmodule::class])
    abstract fun badgeLandingScreenActivity(): com.veltaren.android.badging.BadgeLandingScreenActivity

    /** The landing page stands in for the main screen's navigators; categories are not opened from it. */
    @Module
    abstract class BadgeLandingScreenActivitySubmodule {
        /**
         * Code in this subcomponent that asks for a FragmentActivity gets the landing page itself.
         */
        @Binds
        abstract fun fragmentActivity(activity: com.veltaren.android.badging.BadgeLandingScreenActivity): androidx.fragment.app.FragmentActivity

        companion object {
            /**
             * This provider is unscoped, so each injection point gets a new LandingNavigator tied
             * to this activity instance.
             */
            @Provides
            fun navigator(activity: com.veltaren.android.badging.BadgeLandingScreenActivity) = activity.LandingNavigator()

            /**
             * The same LandingNavigator type answers both navigator interfaces. Because the
             * provider above is unscoped, each request builds its own instance.
             */
            @Provides
            fun featuredNavigator(navigator: com.veltaren.android.badging.BadgeLandingScreenActivity.LandingNavigator): FeaturedNavigator = navigator

            @Provides
            fun learningPathNavigator(navigator: com.veltaren.android.badging.BadgeLandingScreenActivity.LandingNavigator): com.veltaren.android.badging.LearningPathNavigator = navigator

            /**
             * A no-op, so taps on a category on this screen do nothing.
             */
            @Provides
            fun courseCategoryNavigatable(): com.veltaren.android.featured.CourseCategoryNavigatable = com.veltaren.android.featured.NoopCourseCategoryNavigatable
        }
    }

    /** The in-app web view (the account tab's security and email notification pages, resources, checkout). */
    @ContributesAndroidInjector(modules = [WebViewActivitySubmodule::class])
    abstract fun webViewActivity(): com.veltaren.android.activity.WebViewActivity

    @Module
    abstract class WebViewActivitySubmodule {
        /**
         * Injected under the web view activity's subcomponent, so the fragment can use that
         * activity's bindings.
         */
        @ContributesAndroidInjector
        abstract fun webViewFragment(): com.veltaren.android.activity.WebViewFragment
    }

    /** An image of a course's text (its about text, a Q&A post, an announcement), full screen. */
    @ContributesAndroidInjector(modules = [FullScreenImageActivitySubmodule::class])
    abstract fun fullScreenImageActivity(): com.veltaren.android.activity.FullScreenImageActivity

    @Module
    abstract class FullScreenImageActivitySubmodule {
        /**
         * Injected under the full-screen image activity, so the fragment can use that activity's
         * bindings.
         */
        @ContributesAndroidInjector
        abstract fun fullScreenImageFragment(): com.veltaren.android.activity.FullScreenImageFragment
    }

    /** The learning goal screen, which the main screen opens behind the learning-goal experiment. */
    @ContributesAndroidInjector
    abstract fun learningGoalActivity(): com.veltaren.android.student.learninggoal.LearningGoalActivity

    /** The post-enrolment page, which the in-app web view opens after an enrolment there. */
    @ContributesAndroidInjector(modules = [PostEnrollmentActivitySubmodule::class])
    abstract fun postEnrollmentActivity(): com.veltaren.android.postenrollment.PostEnrollmentActivity

    @Module
    abstract class PostEnrollmentActivitySubmodule {
        @ContributesAndroidInjector
        abstract fun postEnrollmentFragment(): com.veltaren.android.postenrollment.PostEnrollmentFragment

        /**
         * Lets shared code that asks for a FragmentActivity receive the post-enrolment activity.
         */
        @Binds
        abstract fun fragmentActivity(activity: com.veltaren.android.postenrollment.PostEnrollmentActivity): androidx.fragment.app.FragmentActivity

        /** The page's prices are reported to its view model, as the badge explore page's are. */
        @Binds
        abstract fun onPriceViewedListener(viewModel: com.veltaren.android.postenrollment.PostEnrollmentViewModel): com.veltaren.android.payment.pricing.OnPriceViewedListener

        companion object {
            /** The course's data manager enrols as on the course page. */
            @Provides
            fun enrollmentDataManager(
                billingExperimentPaymentController: com.veltaren.android.payment.BillingExperimentPaymentController,
                enrollmentDatadogLogger: com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger,
                paymentAnalytics: com.veltaren.android.analytics.PaymentAnalytics
            ) = com.veltaren.android.activity.clp.ClpActivitySubmodule.enrollmentDataManager(billingExperimentPaymentController, enrollmentDatadogLogger, paymentAnalytics)
        }
    }

    /** Sheets that the course page, My learning and course taking show over themselves, injected from any of them. */
    @ContributesAndroidInjector(modules = [com.veltaren.android.collections.ListManagementBottomSheetFragmentModule::class])
    abstract fun courseCollectionBottomSheetFragment(): com.veltaren.android.collections.CourseCollectionBottomSheetFragment

    /**
     * The dialog's own submodule supplies the course id and the create-list click listener to the
     * management fragment injected inside it.
     */
    @ContributesAndroidInjector(modules = [CourseCollectionDialogFragmentSubmodule::class])
    abstract fun courseCollectionDialogFragment(): com.veltaren.android.mycourses.CourseCollectionDialogFragment

    /** My learning's add-to-list sheet: the lists for the course its arguments name. */
    @Module
    abstract class CourseCollectionDialogFragmentSubmodule {
        @ContributesAndroidInjector
        abstract fun courseCollectionManagementFragment(): com.veltaren.android.collections.CourseCollectionManagementFragment

        companion object {
            /**
             * requireActivity runs when the button is clicked, not at injection. It throws only if
             * the dialog is detached by then.
             */
            @Provides
            fun createListClickListener(fragment: com.veltaren.android.mycourses.CourseCollectionDialogFragment): android.view.View.OnClickListener =
                android.view.View.OnClickListener { com.veltaren.android.collections.CourseCollectionBottomSheetFragment.showCreateSheet(fragment.requireActivity()) }

            /**
             * requireArguments throws if the fragment has no arguments. If the "course_id" key is
             * missing, getLong returns 0.
             */
            @Provides
            fun courseId(fragment: com.veltaren.android.mycourses.CourseCollectionDialogFragment) = fragment.requireArguments().getLong("course_id")
        }
    }

    @ContributesAndroidInjector
    abstract fun courseRatingBottomSheetFragment(): com.veltaren.android.courserating.CourseRatingBottomSheetFragment

    /** The personal plan's learn-more page (the course page's and the featured page's subscription offers). */
    @ContributesAndroidInjector(modules = [SubscriptionInfoActivitySubmodule::class])
    abstract fun subscriptionInfoActivity(): com.veltaren.android.subscriptions.SubscriptionInfoActivity

    @Module
    abstract class SubscriptionInfoActivitySubmodule {
        /**
         * Lets shared code on the learn-more page ask for a FragmentActivity and get this
         * activity.
         */
        @Binds
        abstract fun fragmentActivity(activity: com.veltaren.android.subscriptions.SubscriptionInfoActivity): androidx.fragment.app.FragmentActivity

        /**
         * Code asking for the repository interface gets SubscriptionInfoRepositoryImpl, which
         * Dagger must be able to construct from this graph.
         */
        @Binds
        abstract fun subscriptionInfoRepository(repository: com.veltaren.android.subscriptions.SubscriptionInfoRepositoryImpl): com.veltaren.android.subscriptions.SubscriptionInfoRepository
    }

    /** The cart (the in-app web view opens its enrolment page after an enrolment there), and its saved and wishlist lists. */
    @ContributesAndroidInjector(modules = [ShoppingCartActivitySubmodule::class])
    abstract fun shoppingCartActivity(): com.veltaren.android.shoppingcart.ShoppingCartActivity

    /**
     * The saved-for-later and wishlist see-all page takes its fragment bindings from the shopping
     * cart module named in the list.
     */
    @ContributesAndroidInjector(modules = [com.veltaren.android.shoppingcart.SavedForLaterWishlistSeeAllFragmentModule::class])
    abstract fun shoppingCartSeeAllActivity(): com.veltaren.android.shoppingcart.ShoppingCartSeeAllActivity

    @Module
    abstract class ShoppingCartActivitySubmodule {
        /**
         * The cart fragment and the enrolment fragment each have their own submodule, which binds
         * their price listener.
         */
        @ContributesAndroidInjector(modules = [ShoppingCartFragmentSubmodule::class])
        abstract fun shoppingCartFragment(): com.veltaren.android.shoppingcart.ShoppingCartFragment

        @ContributesAndroidInjector(modules = [ShoppingCartEnrollmentFragmentSubmodule::class])
        abstract fun shoppingCartEnrollmentFragment(): com.veltaren.android.shoppingcart.enrollment.ShoppingCartEnrollmentFragment

        /**
         * Lets shared code in the cart ask for a FragmentActivity and get the cart activity.
         */
        @Binds
        abstract fun fragmentActivity(activity: com.veltaren.android.shoppingcart.ShoppingCartActivity): androidx.fragment.app.FragmentActivity

        companion object {
            /** The billing client that the billing experiment picks. */
            @Provides
            fun paymentController(controller: com.veltaren.android.payment.BillingExperimentPaymentController) = controller.getBillingClientController()

            /** The recommendations open only their courses. */
            @Provides
            fun featuredNavigator(): FeaturedNavigator = com.veltaren.android.featured.NoopFeaturedNavigator

            /**
             * Taps on a category in the cart's recommendations are no-ops as well.
             */
            @Provides
            fun courseCategoryNavigatable(): com.veltaren.android.featured.CourseCategoryNavigatable = com.veltaren.android.featured.NoopCourseCategoryNavigatable
        }
    }

    /**
     * Declared as an object, so Dagger calls the provider without creating a module instance. The
     * fragment's viewModel is read at injection time.
     */
    @Module
    object ShoppingCartFragmentSubmodule {
        @Provides
        fun onPriceViewedListener(fragment: com.veltaren.android.shoppingcart.ShoppingCartFragment): com.veltaren.android.payment.pricing.OnPriceViewedListener = fragment.viewModel
    }

    @Module
    abstract class ShoppingCartEnrollmentFragmentSubmodule {
        /**
         * The enrolment fragment handles its own get-started clicks.
         */
        @Binds
        abstract fun getStartedClickListener(fragment: com.veltaren.android.shoppingcart.enrollment.ShoppingCartEnrollmentFragment): com.veltaren.android.shoppingcart.enrollment.GetStartedClickListener

        /**
         * The discovery course list component also serves as the cart's course list component.
         */
        @Binds
        abstract fun shoppingCartCourseRvComponent(component: com.veltaren.android.discover.DiscoveryCoursesRvComponent): com.veltaren.android.shoppingcart.required.ShoppingCartCourseRvComponent

        companion object {
            @Provides
            fun onPriceViewedListener(fragment: com.veltaren.android.shoppingcart.enrollment.ShoppingCartEnrollmentFragment): com.veltaren.android.payment.pricing.OnPriceViewedListener = fragment.viewModel
        }
    }

    @Module
    abstract class B2BMainActivitySubmodule {

        /**
         * Exposes the business main activity as MainActivity, which the study session helper and
         * the featured navigator below ask for.
         */
        @Binds
        abstract fun mainActivity(activity: B2BMainActivity): MainActivity

        /**
         * On the main screen, the shared search autocomplete, mini-player and zero-state
         * interfaces are served by their business versions.
         */
        @Binds
        abstract fun autoCompleteDataManager(manager: B2BSearchAutoCompleteManager): SearchAutoCompleteDataManager

        @Binds
        abstract fun bindMiniPlayerNavigator(navigator: B2BMiniPlayerNavigator): MiniPlayerNavigator

        @Binds
        abstract fun bindSearchZeroStateCategoryRenderer(renderer: B2BSearchZeroStateRenderer): SearchZeroStateRenderer

        companion object {

            // -1 means there is no course, so no study session is started
            @Provides
            @Named("courseId")
            fun courseId(activity: B2BMainActivity): Long {
                return -1L
            }

            @Provides
            fun studySessionHelper(
                activity: MainActivity,
                securePreferences: SecurePreferences,
                studySessionDataManager: StudySessionDataManager
            ): StudySessionHelper {
                // Builds a new helper on each injection from the activity, the secure preferences
                // and the study session data manager.
                return StudySessionHelper(activity, securePreferences, studySessionDataManager)
            }

            /**
             * Reads the activity's own featuredNavigator at injection time.
             */
            @Provides
            fun featuredNavigator(activity: MainActivity): FeaturedNavigator = activity.featuredNavigator
        }
    }
}
