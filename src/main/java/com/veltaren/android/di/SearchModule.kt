/*
 * Sets up injection for the search results and the discover filter screen. SearchResultsViewModel
 * serves as both the filter options and the price-viewed listener. The container fragment's
 * criteria and its suggestions flag are read from that fragment on each request.
 */
package com.veltaren.android.di

import com.veltaren.android.discover.filter.DiscoverFilterFragment
import com.veltaren.android.discover.filter.DiscoverFilterOptions
import com.veltaren.android.discover.filter.OnFilterOptionChangedListener
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.SearchCriteria
import com.veltaren.android.search.SearchResultsContainerFragment
import com.veltaren.android.search.SearchResultsFragment
import com.veltaren.android.search.SearchResultsViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchModule {

    @Module
    abstract class DiscoverFilterFragmentSubmodule {

        /**
         * Only inside the filter fragment's child injector is the fragment bound as its own
         * option-change listener.
         */
        @Binds
        abstract fun onFilterOptionChangedListener(fragment: DiscoverFilterFragment): OnFilterOptionChangedListener
    }

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun searchCriteria(fragment: SearchResultsContainerFragment): SearchCriteria = fragment.searchCriteria

        /**
         * This binding is unqualified, so it fills any injection of the same type that has no
         * qualifier.
         */
        @JvmStatic
        @Provides
        fun suggestionsEnabled(fragment: SearchResultsContainerFragment) = fragment.suggestionsEnabled
    }

    @ContributesAndroidInjector
    abstract fun searchFragment(): SearchResultsFragment

    @ContributesAndroidInjector(modules = [DiscoverFilterFragmentSubmodule::class])
    abstract fun discoverFilterFragment(): DiscoverFilterFragment

    @Binds
    abstract fun discoverFilterOptions(viewModel: SearchResultsViewModel): DiscoverFilterOptions

    @Binds
    abstract fun onPriceViewedListener(viewModel: SearchResultsViewModel): OnPriceViewedListener
}
