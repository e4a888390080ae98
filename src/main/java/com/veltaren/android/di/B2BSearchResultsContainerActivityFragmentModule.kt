/*
 * Gives SearchResultsContainerFragment a ContainerActivityScope injector built from SearchModule
 * and B2BSearchModule, so its searcher and mark-as-seen listener follow that graph's
 * SearchCriteria.
 */
package com.veltaren.android.di

import com.veltaren.android.search.SearchResultsContainerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2BSearchResultsContainerActivityFragmentModule {
    @ContainerActivityScope
    @ContributesAndroidInjector(modules = [SearchModule::class, B2BSearchModule::class])
    abstract fun searchContainerFragment(): SearchResultsContainerFragment
}
