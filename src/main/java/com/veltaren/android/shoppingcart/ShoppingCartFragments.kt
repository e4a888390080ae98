package com.veltaren.android.shoppingcart

/**
 * The screens [ShoppingCartActivity] shows: the cart, and the success screen after enrollment.
 */
enum class ShoppingCartFragments {
    SHOPPING_CART,
    SHOPPING_SUCCESS
}
