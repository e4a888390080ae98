package com.veltaren.android.shoppingcart

import com.veltaren.android.analytics.BaseAnalytics
import javax.inject.Inject

/**
 * Cart events, sent through [BaseAnalytics]. [cartSource] names the screen the cart was used from.
 */
class ShoppingCartAnalytics @Inject constructor(private val analytics: BaseAnalytics) {

    var cartSource: String? = null

    fun logEvent(event: String) {
        analytics.trackEvent(event)
    }

    fun addSavedItemToCartBtnClick(courseId: String? = null) {
        analytics.trackEvent("Add saved item to cart", "cartSource" to cartSource, "courseId" to courseId)
    }

    fun addWishListItemToCartBtnClick(courseId: String?) {
        analytics.trackEvent("Add wishlist item to cart", "cartSource" to cartSource, "courseId" to courseId)
    }

    fun removeFromCartBtnClick() {
        analytics.trackEvent("Remove from cart", "cartSource" to cartSource)
    }

    fun removeSavedItemFromCartClick() {
        analytics.trackEvent("Remove saved item from cart", "cartSource" to cartSource)
    }

    fun removeWishListItemFromCartClick() {
        analytics.trackEvent("Remove wishlist item from cart", "cartSource" to cartSource)
    }
}
