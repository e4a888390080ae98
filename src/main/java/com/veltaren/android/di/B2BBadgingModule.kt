package com.veltaren.android.di

import com.veltaren.android.badging.BadgeExploreFragment
import com.veltaren.android.badging.BadgeLandingInProgressFragment
import com.veltaren.android.badging.BadgeScreenFragment
import com.veltaren.android.badging.BadgeLandingInProgressViewModel
import com.veltaren.android.graphql.GraphqlClient
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2BBadgingModule {
    /**
     * The badge screen gets no extra module, so it sees only the parent component's bindings.
     */
    @ContributesAndroidInjector
    abstract fun badgeFragment(): BadgeScreenFragment

    @ContributesAndroidInjector(modules = [BadgeLandingInProgressSubmodule::class])
    abstract fun badgingLandingInProgressFragment(): BadgeLandingInProgressFragment

    /**
     * Only the explore fragment gets search bindings and the badge explore bindings.
     */
    @ContainerActivityScope
    @ContributesAndroidInjector(modules = [B2BBadgingExploreModule::class, B2BSearchModule::class])
    abstract fun badgeCoursesFragment(): BadgeExploreFragment

    /** The in-progress tab's view model is for the badge the fragment was opened with. */
    @Module
    class BadgeLandingInProgressSubmodule {
        @Provides
        fun viewModel(fragment: BadgeLandingInProgressFragment, graphqlClient: GraphqlClient, injector: MembersInjector<BadgeLandingInProgressViewModel>) =
            BadgeLandingInProgressViewModel(fragment.badgeId, graphqlClient).also(injector::injectMembers)
    }
}
