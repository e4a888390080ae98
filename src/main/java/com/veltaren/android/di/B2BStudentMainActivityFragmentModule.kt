/*
 * Extends the student main-screen fragment module for B2B builds with injectors for the
 * learning-path, my-courses, custom-category and editor fragments. Each fragment's subcomponent is
 * a child of the main activity's graph, so the navigator interfaces those fragments ask for are
 * answered by the B2BMainActivity they run in. The editors fragment also gets a submodule that
 * turns its learningPathId into a Long binding.
 */
package com.veltaren.android.di

import com.veltaren.android.B2BMainActivity
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator
import com.veltaren.android.badging.LearningPathNavigator
import com.veltaren.android.discover.fragment.B2BCustomCategoryListFragment
import com.veltaren.android.featured.B2BFeaturedEpoxyBuilder
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.featured.FeaturedEpoxyBuilder
import com.veltaren.android.learningpath.details.LearningPathDetailsNavigator
import com.veltaren.android.learningpath.details.editors.LearningPathEditorsFragment
import com.veltaren.android.learningpath.details.fragment.LearningPathDetailsFragment
import com.veltaren.android.learningpath.group.LearningPathGroupsNavigator
import com.veltaren.android.learningpath.group.fragment.LearningPathGroupsFragment
import com.veltaren.android.learningpath.group.fragment.LearningPathsFragment
import com.veltaren.android.mycourses.B2bMyCoursesFragment
import com.veltaren.android.search.B2BZeroStateNavigator
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2BStudentMainActivityFragmentModule : StudentMainActivityFragmentModule() {
    @ContributesAndroidInjector(modules = [LearningPathEditorsFragmentSubmodule::class])
    abstract fun learningPathEditorsFragment(): LearningPathEditorsFragment

    @ContributesAndroidInjector
    abstract fun b2bMyCoursesFragment(): B2bMyCoursesFragment

    @ContributesAndroidInjector
    abstract fun learningPathFragment(): LearningPathsFragment

    @ContributesAndroidInjector
    abstract fun customLearningPathGroupsFragment(): LearningPathGroupsFragment

    @ContributesAndroidInjector
    abstract fun customCategoryListFragment(): B2BCustomCategoryListFragment

    @ContributesAndroidInjector
    abstract fun learningPathDetailsFragment(): LearningPathDetailsFragment

    @dagger.Module
    class LearningPathEditorsFragmentSubmodule {
        /**
         * The binding is unqualified, so any Long requested in the editors fragment's graph is
         * this id; it is read during injection, so the fragment must hold it by then.
         */
        @Provides
        fun learningPathId(fragment: LearningPathEditorsFragment): Long = fragment.learningPathId
    }

    @Module
    companion object {
        /**
         * Each navigator provider returns the same activity typed as a different interface, so
         * B2BMainActivity must implement all four.
         */
        @Provides
        fun zeroStateNavigator(activity: B2BMainActivity): B2BZeroStateNavigator = activity

        @Provides
        fun learningPathNavigator(activity: B2BMainActivity): LearningPathNavigator = activity

        @Provides
        fun learningPathDetailsNavigator(activity: B2BMainActivity): LearningPathDetailsNavigator = activity

        @Provides
        fun learningPathGroupsNavigator(activity: B2BMainActivity): LearningPathGroupsNavigator = activity

        @Provides
        fun featuredEpoxyBuilder(activity: B2BMainActivity, courseNavigator: CourseNavigator, assessmentDiscoveryUnitCreator: AssessmentDiscoveryUnitCreator): FeaturedEpoxyBuilder {
            // The activity fills both the first and third arguments of the builder, so it must
            // satisfy both parameter types.
            return B2BFeaturedEpoxyBuilder(activity, courseNavigator, activity, assessmentDiscoveryUnitCreator)
        }
    }
}
