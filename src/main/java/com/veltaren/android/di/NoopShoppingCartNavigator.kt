/*
 * Satisfies ShoppingCartNavigator with a method that does nothing, so opening the cart has no
 * effect.
 */
package com.veltaren.android.di

import android.content.Context

import com.veltaren.android.shoppingcart.ShoppingCartNavigator

class NoopShoppingCartNavigator : ShoppingCartNavigator {
    override fun openShoppingCart(context: Context) {
        // no-op
    }
}
