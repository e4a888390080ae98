/*
 * Adds an injector for the course-portion resources screen, whose graph joins this screen's module
 * with the shared course-resources activity module. The portion activity answers requests for
 * Activity under @ForActivity and for CourseResourcesContainerActivity, and the portion curriculum
 * requester serves as CurriculumRequester, so the shared resources code works on the portion's
 * curriculum.
 */
package com.veltaren.android.di

import android.app.Activity
import com.veltaren.android.coursetaking.CourseResourcesModule
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionResourcesContainerActivity
import com.veltaren.android.learningpath.courseportion.data.CoursePortionCurriculumRequester
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class CoursePortionResourcesModule {

    /**
     * A type bound in both listed modules would be a duplicate-binding error, so each binding must
     * come from only one of them.
     */
    @ContributesAndroidInjector(modules = [CoursePortionResourceContainerActivityModule::class, CourseResourcesModule.CourseResourceContainerActivityModule::class])
    abstract fun coursePortionResourceContainerActivity(): CoursePortionResourcesContainerActivity

    @Module
    abstract class CoursePortionResourceContainerActivityModule {

        @ForActivity
        @Binds
        abstract fun activity(instance: CoursePortionResourcesContainerActivity): Activity

        @Binds
        abstract fun bindCurriculumRequester(requester: CoursePortionCurriculumRequester): CurriculumRequester

        @dagger.Module
        companion object {
            /**
             * The id is read from the activity during injection, so coursePortionId must be ready
             * before then (the course's id comes from its lecture, as on the course's screen).
             */
            @Provides
            @CoursePortionId
            fun coursePortionId(activity: CoursePortionResourcesContainerActivity) = activity.coursePortionId

            @Provides
            fun courseTakingResourcesActivity(activity: CoursePortionResourcesContainerActivity): CourseResourcesContainerActivity {
                // Shared code asking for CourseResourcesContainerActivity receives this portion
                // activity.
                return activity
            }
        }
    }
}
