/*
 * Maps the paid-courses screen's dependencies onto ClpViewPaidCoursesActivity: it serves as filter
 * listener, category navigator and FragmentActivity, its featuredNavigator property supplies
 * FeaturedNavigator, and the search-update listener is null.
 */
package com.veltaren.android.di

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.clp.paidcourses.ClpViewPaidCoursesActivity
import com.veltaren.android.featured.CourseCategoryNavigatable
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.search.SearchUpdateListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class ClpViewPaidCoursesModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun featuredNavigator(activity: ClpViewPaidCoursesActivity): FeaturedNavigator = activity.featuredNavigator

        @JvmStatic
        @Provides
        fun searchUpdateListener() : SearchUpdateListener? {
            // Dependents take the nullable type and receive null here.
            return null
        }
    }

    @Binds
    abstract fun filterUpdateListener(activity: ClpViewPaidCoursesActivity): FilterUpdateListener

    @Binds
    abstract fun courseCategoryNavigatable(activity: ClpViewPaidCoursesActivity): CourseCategoryNavigatable


    @Binds
    abstract fun fragmentActivity(activity: ClpViewPaidCoursesActivity): FragmentActivity

}
