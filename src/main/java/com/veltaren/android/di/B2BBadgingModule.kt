package com.veltaren.android.di

import com.veltaren.android.badging.BadgeExploreFragment
import com.veltaren.android.badging.BadgeLandingInProgressFragment
import com.veltaren.android.badging.BadgeScreenFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2BBadgingModule {
    /**
     * These two fragments get no extra modules, so they see only the parent component's bindings.
     */
    @ContributesAndroidInjector
    abstract fun badgeFragment(): BadgeScreenFragment

    @ContributesAndroidInjector
    abstract fun badgingLandingInProgressFragment(): BadgeLandingInProgressFragment

    /**
     * Only the explore fragment gets search bindings and the badge explore bindings.
     */
    @ContributesAndroidInjector(modules = [B2BBadgingExploreModule::class, SearchableFragmentModule::class])
    abstract fun badgeCoursesFragment(): BadgeExploreFragment
}
