/*
 * Connects the course-portion player screen to the shared course-taking code by building an
 * activity-scoped injector for it. The nested submodule turns the portion activity into each type
 * the shared code asks for. It hands out that same activity as CourseTakingActivity,
 * CourseTakingNavigator and NavigationOutProvider, and it reads the course, learning path and
 * portion ids from it. The outer method installs that submodule together with three modules from
 * CourseTakingModule, so a key bound in two of them fails the Dagger build.
 */
package com.veltaren.android.di

import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetaking.CourseTakingCompletedFragmentProvider
import com.veltaren.android.coursetaking.CourseTakingDownloadHelper
import com.veltaren.android.coursetaking.CourseTakingModule
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.StudentModuleLegacyInterface
import com.veltaren.android.coursetaking.curriculum.CurriculumHeaderProvider
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumRvController
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity
import com.veltaren.android.learningpath.courseportion.curriculum.CoursePortionCurriculumHeaderProvider
import com.veltaren.android.learningpath.courseportion.curriculum.NavigationOutProvider
import com.veltaren.android.learningpath.courseportion.data.CoursePortionCurriculumRequester
import com.veltaren.android.learningpath.courseportion.fragment.CoursePortionCompletedFragment
import com.veltaren.android.learningpath.courseportion.fragment.CoursePortionCompletedFragmentProvider
import com.veltaren.android.student.coursetaking.StudentModuleLegacyInterfaceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

@Module
abstract class CoursePortionTakingModule {

    @Module
    abstract class CoursePortionTakingActivitySubmodule {

        @Binds
        abstract fun baseActivity(activity: CoursePortionTakingActivity): BaseActivity

        /**
         * Creates a child injector for the completed fragment, and that injector inherits every
         * binding of this activity scope, including the ids provided below.
         */
        @ContributesAndroidInjector
        abstract fun courseCompletedFragment(): CoursePortionCompletedFragment

        /**
         * Shared curriculum code injected in this scope gets the portion's requester and header
         * provider, not the course ones.
         */
        @Binds
        abstract fun bindCurriculumRequester(requester: CoursePortionCurriculumRequester): CurriculumRequester

        @Binds
        abstract fun bindCurriculumHeaderProvider(provider: CoursePortionCurriculumHeaderProvider): CurriculumHeaderProvider

        /** The course-taking screen's own bindings that the portion's player shares. */
        @Binds
        abstract fun courseTakingNavigator(activity: CourseTakingActivity): CourseTakingNavigator

        /**
         * Download clicks in the curriculum list are routed to the shared download helper.
         */
        @Binds
        abstract fun downloadClickListener(helper: CourseTakingDownloadHelper): CurriculumRvController.DownloadClickListener

        @Binds
        abstract fun studentModuleLegacyInterface(impl: StudentModuleLegacyInterfaceImpl): StudentModuleLegacyInterface

        @Module
        companion object {
            /**
             * This method is unscoped, so each injection reads courseId from the activity again
             * and gets whatever value the activity holds at that moment.
             */
            @JvmStatic
            @Provides
            fun provideCourseId(activity: CoursePortionTakingActivity) = activity.courseId

            /**
             * The qualifiers keep the learning path id and the portion id apart from each other
             * and from the unqualified course id.
             */
            @JvmStatic
            @Provides
            @LearningPathId
            fun provideLearningPathId(activity: CoursePortionTakingActivity) = activity.learningPathId

            @JvmStatic
            @Provides
            @CoursePortionId
            fun provideCoursePortionId(activity: CoursePortionTakingActivity) = activity.coursePortionId

            /**
             * This unqualified Boolean is false here, while the lecture preview screen provides
             * the same binding as true.
             */
            @JvmStatic
            @Provides
            fun isPreview() = false

            /**
             * This scope always supplies null for the named tracking id, so any consumer of it
             * must accept a missing value.
             */
            @JvmStatic
            @Provides
            @Named("tracking_id")
            fun providetrackingId(@Suppress("UNUSED_PARAMETER") activity: CourseTakingActivity) = null as String?

            @JvmStatic
            @Provides
            fun courseTakingActivity(activity: CoursePortionTakingActivity): CourseTakingActivity = activity

            /**
             * The method has no scope, so each request builds a new provider object.
             */
            @JvmStatic
            @Provides
            fun coursePortionCompletionFragmentProvider(): CourseTakingCompletedFragmentProvider =
                CoursePortionCompletedFragmentProvider()

            /**
             * The portion activity itself implements NavigationOutProvider, so those callbacks
             * reach the activity.
             */
            @JvmStatic
            @Provides
            fun navigationOutProvider(activity: CoursePortionTakingActivity): NavigationOutProvider = activity
        }
    }

    /**
     * Bindings marked ActivityScope are shared within one activity instance and are built again
     * for the next one.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [CoursePortionTakingActivitySubmodule::class, CourseTakingModule.CourseTakingFragmentModule::class, CourseTakingModule.NotesModule::class, CourseTakingModule.CertificateModule::class])
    abstract fun coursePortionTakingActivity(): CoursePortionTakingActivity
}
