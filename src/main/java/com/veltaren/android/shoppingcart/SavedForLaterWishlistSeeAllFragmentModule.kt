package com.veltaren.android.shoppingcart

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The saved-for-later and wishlist list, for the cart screen whose screen id it is given.
 */
@Module
abstract class SavedForLaterWishlistSeeAllFragmentModule {
    @ContributesAndroidInjector(modules = [ShoppingCartSeeAllFragmentSubmodule::class])
    abstract fun shoppingCartSeeAllFragment(): ShoppingCartSeeAllFragment

    @Module
    abstract class ShoppingCartSeeAllFragmentSubmodule {
        companion object {
            /** Read by the fragment from its arguments before it is injected. */
            @Provides
            fun shoppingCartScreenId(fragment: ShoppingCartSeeAllFragment) = fragment.screenId

            @Provides
            fun onPriceViewedListener(fragment: ShoppingCartSeeAllFragment): com.veltaren.android.payment.pricing.OnPriceViewedListener = fragment.viewModel
        }
    }
}
