/*
 * Bundles the cart, saved-for-later and wishlist item lists with the discount code attempts from
 * one session response, each defaulting to an empty list when its key is absent.
 */
package com.veltaren.android.data.model.shopping

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
class ApiShoppingSession {
    var cart: List<ApiShoppingItem> = emptyList()

    @JsonProperty("saved_for_later")
    var saved: List<ApiShoppingItem> = emptyList()

    var wishlist: List<ApiShoppingItem> = emptyList()

    @JsonProperty("discount_attempts")
    var discountAttempts: List<DiscountAttempt> = emptyList()
}
