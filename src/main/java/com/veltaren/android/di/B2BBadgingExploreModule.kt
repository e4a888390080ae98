/*
 * Bindings for the badge explore fragment. The badge screen's view model receives viewed prices,
 * the business related-paths manager serves related paths, and the search criteria come from the
 * fragment.
 */
package com.veltaren.android.di

import com.veltaren.android.badging.BadgeExploreFragment
import com.veltaren.android.badging.BadgeRelatedPathsDataManager
import com.veltaren.android.badging.BadgeScreenViewModel
import com.veltaren.android.learningpath.B2BBadgingRelatedPathsDataManager
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.search.SearchCriteria
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class B2BBadgingExploreModule {

    @Binds
    abstract fun onPriceViewedListener(viewModel: BadgeScreenViewModel): OnPriceViewedListener

    @Binds
    abstract fun badgeRelatedPathsDataManager(instance: B2BBadgingRelatedPathsDataManager): BadgeRelatedPathsDataManager

    companion object {
        /**
         * Reads the fragment's badgeScreenSearchCriteria at injection time.
         */
        @Provides
        fun bindBadgeScreenCriteria(fragment: BadgeExploreFragment): SearchCriteria {
            return fragment.badgeScreenSearchCriteria
        }
    }
}
