package com.veltaren.android.shoppingcart

import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.data.model.shopping.ApiShoppingSession
import com.veltaren.android.shoppingcart.data.BuyableRequest
import com.veltaren.android.shoppingcart.data.ShoppingCartBuyable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The user's shopping cart on the server. [cartItemCount] follows the cart's size after each fetch
 * or add.
 */
class ShoppingCartDataManager @Inject internal constructor(
    private val shoppingCartApiClient: ShoppingCartApiClient,
) {

    val cartItemCount = MutableLiveData<Int>()

    /**
     * Loads the cart. [cartSource] is the screen asking and [refresh] and [couponCode] are not
     * sent: the server always answers with the current cart.
     */
    fun fetchCart(cartSource: Long, refresh: Boolean, couponCode: String?): Single<ApiShoppingSession> =
        shoppingCartApiClient.getCart()
            .doOnSuccess { cartItemCount.postValue(it.cart.size) }

    /**
     * Adds the course [courseId] to the collection [type] ("cart", "wishlist" ...) and answers the
     * changed cart.
     */
    fun addCourseToCart(cartSource: Long, courseId: Long, type: String, couponCode: String?): Single<ApiShoppingSession> {
        val body = ObjectMapper().writeValueAsString(BuyableRequest(listOf(ShoppingCartBuyable(courseId))))
            .toRequestBody(JSON)
        return shoppingCartApiClient.addToCart(type, body)
            .doOnSuccess { cartItemCount.postValue(it.cart.size) }
    }

    /**
     * Removes the course [courseId] from the collection [type] ("cart", "wishlist" ...) and answers
     * the changed cart.
     */
    fun removeBuyable(cartSource: Long, courseId: Long, type: String): Single<ApiShoppingSession> =
        shoppingCartApiClient.removeFromCart(type, courseId, "course")
            .doOnSuccess { cartItemCount.postValue(it.cart.size) }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
