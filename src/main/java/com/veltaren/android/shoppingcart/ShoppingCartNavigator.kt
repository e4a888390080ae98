package com.veltaren.android.shoppingcart

import android.content.Context

/**
 * Opens the shopping cart screen.
 */
interface ShoppingCartNavigator {
    fun openShoppingCart(context: Context)
}
