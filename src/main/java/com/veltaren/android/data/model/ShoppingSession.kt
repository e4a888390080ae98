/*
 * Immutable snapshot of cart, saved and wishlist items plus discount attempts.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.shopping.DiscountAttempt

data class ShoppingSession(
    val cart: List<ShoppingItem>,
    val saved: List<ShoppingItem>,
    val wishlist: List<ShoppingItem>,
    val discountAttempts: List<DiscountAttempt>
) {
    companion object {
        /**
         * Single shared instance whose four lists are all empty.
         */
        val EMPTY = ShoppingSession(listOf(), listOf(), listOf(), listOf())
    }
}
