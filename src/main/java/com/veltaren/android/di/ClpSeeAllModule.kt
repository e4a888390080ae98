/*
 * Fills this screen's dependency slots: ClpSeeAllActivity serves as filter listener and
 * FragmentActivity, category navigation is a no-op, and no search-update listener exists.
 */
package com.veltaren.android.di

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.clp.ClpSeeAllActivity
import com.veltaren.android.clp.reviews.CLPReviewsFragment
import com.veltaren.android.featured.CourseCategoryNavigatable
import com.veltaren.android.featured.NoopCourseCategoryNavigatable
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.search.SearchUpdateListener
import com.veltaren.android.zerostate.ZeroStateCoursesFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The see-all activity's graph: its own fragments, with the activity standing in for the
 * activity-level dependencies; the search-results container comes from
 * [B2BSearchResultsContainerActivityFragmentModule], installed beside this module.
 */
@Module
abstract class ClpSeeAllModule {

    /**
     * Each fragment gets a subcomponent under this activity's graph, so the bindings below reach
     * it.
     */
    @ContributesAndroidInjector
    abstract fun clpReviewsFragment(): CLPReviewsFragment

    @ContributesAndroidInjector
    abstract fun zeroStateCoursesRefactorFragment(): ZeroStateCoursesFragment


    @Module
    companion object {
        /**
         * The binding is nullable and yields null, so dependents must accept SearchUpdateListener?
         * and cope with no listener.
         */
        @Provides
        fun searchUpdateListener(): SearchUpdateListener? {
            return null
        }

        @Provides
        fun courseCategoryNavigatable(): CourseCategoryNavigatable {
            // The same no-op object is returned to every request.
            return NoopCourseCategoryNavigatable
        }
    }

    @Binds
    abstract fun filterUpdateListener(activity: ClpSeeAllActivity): FilterUpdateListener

    /**
     * Code asking for FragmentActivity receives the see-all activity.
     */
    @Binds
    abstract fun fragmentActivity(activity: ClpSeeAllActivity): FragmentActivity
}
