package com.veltaren.android.di

import android.app.Activity
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionResourcesContainerActivity
import com.veltaren.android.learningpath.courseportion.data.CoursePortionCurriculumRequester
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Course-portion resources reuse the course resources screen, with the curriculum source swapped.
 */
@Module
abstract class CoursePortionResourcesModule {

    @ContributesAndroidInjector(modules = [CoursePortionResourceContainerActivityModule::class])
    abstract fun coursePortionResourceContainerActivity(): CoursePortionResourcesContainerActivity

    @Module
    abstract class CoursePortionResourceContainerActivityModule {

        @ForActivity
        @Binds
        abstract fun activity(instance: CoursePortionResourcesContainerActivity): Activity

        /**
         * Shared curriculum code loads the course portion's curriculum instead of the full
         * course's.
         */
        @Binds
        abstract fun bindCurriculumRequester(requester: CoursePortionCurriculumRequester): CurriculumRequester

        @dagger.Module
        companion object {
            /**
             * Both ids are read from the activity during injection, so coursePortionId and
             * coursePortion must be ready before then.
             */
            @Provides
            fun coursePortionId(activity: CoursePortionResourcesContainerActivity) = activity.coursePortionId

            @Provides
            fun provideCourseId(activity: CoursePortionResourcesContainerActivity): Long {
                return activity.coursePortion.courseId
            }

            /**
             * Code written against the course resources container receives this activity instead.
             */
            @Provides
            fun courseTakingResourcesActivity(activity: CoursePortionResourcesContainerActivity): CourseResourcesContainerActivity {
                return activity
            }
        }
    }
}
