/*
 * Dagger Factory that fetches the fragment from its provider on each get call and returns the
 * module's shoppingCartScreenId for that fragment.
 */
package com.veltaren.android.shoppingcart

import dagger.internal.Factory
import javax.inject.Provider

class SavedForLaterWishlistSeeAllFragmentModule_ShoppingCartSeeAllFragmentSubmodule_Companion_ShoppingCartScreenIdFactory(
  private val fragmentProvider: Provider<ShoppingCartSeeAllFragment>
) : Factory<Long> {
  override fun `get`(): Long {
    return SavedForLaterWishlistSeeAllFragmentModule.ShoppingCartSeeAllFragmentSubmodule.Companion.shoppingCartScreenId(fragmentProvider.get())
  }
}
