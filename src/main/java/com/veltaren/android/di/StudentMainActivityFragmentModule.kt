/*
 * Sets up injection for the fragments shown in the main activity. The listener and navigation
 * interfaces those fragments depend on are bound to MainActivity, so a fragment's callback lands
 * in the activity. Each fragment gets its own child injector that inherits these bindings. Two
 * fragments get extra submodules: the featured fragment takes listeners from its view model, and
 * the mini player swaps in the course curriculum requester builder. Whatever graph installs this
 * module must have MainActivity bound.
 */
package com.veltaren.android.di

import androidx.fragment.app.FragmentActivity

import com.veltaren.android.account.SubscriptionManagementFragment
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.badging.BadgeMyLearningFragment
import com.veltaren.android.badging.CertificateBadgeClassesFragment
import com.veltaren.android.badging.CertificatePreparationFragment
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.curriculum.CourseCurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.discover.category.AllCategoriesFragment
import com.veltaren.android.featured.CourseCategoryNavigatable
import com.veltaren.android.featured.FeaturedFragment
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.featured.SearchResultsTitleConverter
import com.veltaren.android.featured.SendQuestionClickListener
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.mycourses.MyCoursesFragment
import com.veltaren.android.mycourses.OnMyCoursesFilterClicked
import com.veltaren.android.search.OnRelatedSearchResultItemClickListener
import com.veltaren.android.search.SearchListener
import com.veltaren.android.search.SearchUpdateListener
import com.veltaren.android.studysession.DnDPermissionBottomSheetFragment
import com.veltaren.android.studysession.FeaturedUpdateListener
import com.veltaren.android.studysession.StudySessionDataManager
import com.veltaren.android.studysession.StudySessionHelper
import com.veltaren.android.studysession.TimerSelectionBottomSheetFragment
import com.veltaren.android.subview.MiniPlayerFragment
import com.veltaren.android.subview.mainnav.AccountFragment
import com.veltaren.android.subview.mainnav.SearchFragment
import com.veltaren.android.util.InAppUpdateManager
import com.veltaren.android.zerostate.CategoryClickListener
import com.veltaren.android.zerostate.ZeroStateCoursesFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class StudentMainActivityFragmentModule {

    @Module
    abstract class MiniPlayerFragmentSubmodule {

        /**
         * This binding applies only inside the mini player's child injector, so a
         * CurriculumRequester.Builder requested elsewhere in the main activity is not resolved by
         * it.
         */
        @Binds
        abstract fun curriculumRequesterBuilder(minRequesterBuilder: CourseCurriculumRequester.Builder): CurriculumRequester.Builder
    }

    /**
     * Because this module is an object, Dagger needs no instance of it and its methods need no
     * JvmStatic.
     */
    @Module
    object FeaturedFragmentSubmodule {
        /**
         * The fragment's own view model takes the typed question, so its cleared-question event
         * reaches the fragment. Read when the controller is built, after injection set it.
         */
        @Provides
        fun sendQuestionClickListener(fragment: FeaturedFragment): SendQuestionClickListener = fragment.viewModel

        /**
         * Price-viewed events from the featured screen go to the same view model, which is read
         * from the fragment at injection time.
         */
        @Provides
        fun onPriceViewedListener(fragment: FeaturedFragment): OnPriceViewedListener = fragment.viewModel

        /**
         * SearchResultsTitleConverter is an object, so every request returns its single shared
         * instance.
         */
        @Provides
        fun searchResultsTitleConverter(): SearchResultsTitleConverter = SearchResultsTitleConverter
    }

    /**
     * Code that asks for a plain FragmentActivity receives the main activity.
     */
    @Binds
    abstract fun fragmentActivity(activity: MainActivity): FragmentActivity

    /**
     * FeaturedUpdateListener, FilterUpdateListener, SearchListener and the related-search click
     * listener all resolve to the same injected MainActivity.
     */
    @Binds
    abstract fun featuredUpdateListener(activity: MainActivity): FeaturedUpdateListener

    @Binds
    abstract fun filterUpdateListener(activity: MainActivity): FilterUpdateListener

    @Binds
    abstract fun searchListener(activity: MainActivity): SearchListener

    @Binds
    abstract fun relatedSearchListener(activity: MainActivity): OnRelatedSearchResultItemClickListener

    /**
     * Each ContributesAndroidInjector method creates a child injector for one fragment class,
     * built when that fragment is injected and able to see every binding in this module.
     */
    @ContributesAndroidInjector
    abstract fun zeroStateCoursesRefactorFragment(): ZeroStateCoursesFragment

    @Binds
    abstract fun categoryClickListener(activity: MainActivity): CategoryClickListener

    @Binds
    abstract fun courseCategoryNavigatable(activity: MainActivity): CourseCategoryNavigatable

    @Binds
    abstract fun onMyCoursesFilterClicked(activity: MainActivity): OnMyCoursesFilterClicked

    @ContributesAndroidInjector
    abstract fun subscriptionManagementFragment(): SubscriptionManagementFragment

    @ContributesAndroidInjector(modules = [FeaturedFragmentSubmodule::class])
    abstract fun featuredFragment(): FeaturedFragment

    @ContributesAndroidInjector
    abstract fun myCoursesFragment(): MyCoursesFragment

    @ContributesAndroidInjector
    abstract fun searchFragment(): SearchFragment

    @ContributesAndroidInjector
    abstract fun certificatePreparationFragment(): CertificatePreparationFragment

    @ContributesAndroidInjector
    abstract fun badgesMyLearning(): BadgeMyLearningFragment

    @ContributesAndroidInjector
    abstract fun certificateBadgeClassesFragment(): CertificateBadgeClassesFragment

    /**
     * Among the fragments here, the mini player's child injector is the only one that adds
     * MiniPlayerFragmentSubmodule.
     */
    @ContributesAndroidInjector(modules = [MiniPlayerFragmentSubmodule::class])
    abstract fun miniPlayerFragment(): MiniPlayerFragment

    @ContributesAndroidInjector
    abstract fun timerSelectionBottomSheetFragment(): TimerSelectionBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun accountFragment(): AccountFragment

    @ContributesAndroidInjector
    abstract fun allCategoriesFragment(): AllCategoriesFragment

    @Binds
    abstract fun searchUpdateListener(activity: MainActivity): SearchUpdateListener

    @ContributesAndroidInjector
    abstract fun dnDPermissionBottomSheetFragment(): DnDPermissionBottomSheetFragment

    @Module
    companion object {

        /**
         * This method is unscoped, so each injection point gets its own InAppUpdateManager built
         * from the main activity and the secure preferences.
         */
        @JvmStatic
        @Provides
        fun inAppUpdateManager(activity: MainActivity, securePreferences: SecurePreferences) =
            InAppUpdateManager(activity, securePreferences)
    }
}
