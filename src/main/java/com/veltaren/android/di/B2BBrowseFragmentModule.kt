/*
 * Bindings for the browse fragment. The criteria it was opened with decide which browser loads its
 * courses and which search criteria apply. The browse view model serves both as the filter options
 * and as the price listener. A filter fragment injected inside the browse fragment listens to its
 * own option changes.
 */
package com.veltaren.android.di

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.discover.browse.data.B2BCategoryBrowser
import com.veltaren.android.discover.browse.data.B2BSubcategoryBrowser
import com.veltaren.android.discover.browse.data.B2BTopicBrowser
import com.veltaren.android.discover.filter.DiscoverFilterFragment
import com.veltaren.android.discover.filter.DiscoverFilterOptions
import com.veltaren.android.discover.filter.OnFilterOptionChangedListener
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.SearchCriteria
import com.veltaren.android.student.discover.browse.BrowseFragment
import com.veltaren.android.student.discover.browse.BrowseViewModel
import com.veltaren.android.student.discover.browse.SurveyNavigator
import com.veltaren.android.student.discover.browse.data.BrowseCriteria
import com.veltaren.android.student.discover.browse.data.CategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.DiscoveryBrowser
import com.veltaren.android.student.discover.browse.data.InvalidBrowseCriteria
import com.veltaren.android.student.discover.browse.data.SubcategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.TopicBrowseCriteria
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2BBrowseFragmentModule {

    @Module
    abstract class DiscoverFilterFragmentBrowseSubmodule {

        /**
         * The filter fragment itself is the listener for its option changes.
         */
        @Binds
        abstract fun onFilterOptionChangedListenerBrowse(fragment: DiscoverFilterFragment): OnFilterOptionChangedListener
    }

    @ContributesAndroidInjector(modules = [DiscoverFilterFragmentBrowseSubmodule::class])
    abstract fun discoverFilterFragmentBrowse(): DiscoverFilterFragment

    @Binds
    abstract fun discoverFilterOptions(viewModel: BrowseViewModel): DiscoverFilterOptions

    @Binds
    abstract fun onPriceViewedListener(viewModel: BrowseViewModel): OnPriceViewedListener

    @Module
    companion object {
        /**
         * The providers below all start from this value, which is read from the fragment at
         * injection time.
         */
        @Provides
        fun provideBrowseCriteria(fragment: BrowseFragment): BrowseCriteria {
            return fragment.browseCriteria
        }

        @Provides
        fun provideBrowser(
            client: B2BApiClient,
            graphqlClient: GraphqlClient,
            criteria: BrowseCriteria,
        ): DiscoveryBrowser {
            // The when has no else branch, so it must cover each subtype of BrowseCriteria; a new
            // subtype needs a branch here. Topic criteria, for example, get a B2BTopicBrowser that
            // also uses the GraphQL client. Category and subcategory browsers use only the API
            // client.
            return when (criteria) {
                is CategoryBrowseCriteria -> B2BCategoryBrowser(client, criteria)
                is SubcategoryBrowseCriteria -> B2BSubcategoryBrowser(client, criteria)
                is TopicBrowseCriteria -> B2BTopicBrowser(client, graphqlClient, criteria)
                is InvalidBrowseCriteria -> throw IllegalArgumentException("Unknown browse criteria type!")
            }
        }

        /**
         * Searches on the browse screen reuse the search criteria carried inside the browse
         * criteria.
         */
        @Provides
        fun provideSearchCriteria(criteria: BrowseCriteria): SearchCriteria {
            return criteria.searchCriteria
        }

        /**
         * The return type is nullable, so code that uses it must handle the case where the browse
         * screen has no survey navigator.
         */
        @Provides
        fun provideSurveyNavigator(): SurveyNavigator? {
            // No survey navigation here.
            return null
        }
    }
}
