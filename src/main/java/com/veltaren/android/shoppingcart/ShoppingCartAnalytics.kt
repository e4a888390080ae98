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
}
