package com.veltaren.android.activity.clp

import com.veltaren.android.shoppingcart.ShoppingCartManager

/**
 * A course page's cart button listener: it hears the add result and takes the add itself when
 * [ShoppingCartManager] hands it over.
 */
interface ClpAddToCartListener : ShoppingCartManager.OnAddedToCartListener {
    fun onAddToCart()
}
