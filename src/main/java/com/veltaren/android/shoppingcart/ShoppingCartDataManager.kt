package com.veltaren.android.shoppingcart

import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.ShoppingModel
import com.veltaren.android.data.dao.saveSyncBlock
import com.veltaren.android.data.model.ShoppingSession
import com.veltaren.android.data.model.shopping.DiscountAttempt
import com.veltaren.android.data.model.shopping.ApiShoppingSession
import com.veltaren.android.shoppingcart.data.BuyableRequest
import com.veltaren.android.shoppingcart.data.ShoppingCartBuyable
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The user's shopping cart on the server. [cartItemCount] follows the cart's size after each fetch
 * or add.
 */
class ShoppingCartDataManager @Inject internal constructor(
    private val shoppingCartApiClient: ShoppingCartApiClient,
    private val shoppingModel: ShoppingModel,
    val courseMetadataModel: CourseMetadataModel,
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

    /**
     * Loads the cart for the screen [screenId] and stores it, answering the stored session (its
     * items with their courses).
     */
    fun loadShoppingSession(screenId: Long, refresh: Boolean, trackingIdManager: TrackingIdManager): Single<ShoppingSession> =
        fetchCart(screenId, refresh, null).flatMap { saveSession(screenId, it) }

    /** Stores the cart [apiSession] the server answered for the screen [screenId], answering the stored session. */
    fun saveSession(screenId: Long, apiSession: ApiShoppingSession): Single<ShoppingSession> =
        rxSingle(Dispatchers.IO) { saveSyncBlock(shoppingModel, screenId, apiSession) as ShoppingSession }

    /** Removes the tried discount codes [attempts] from the cart. */
    fun deleteDiscountCodes(attempts: List<DiscountAttempt>): Completable =
        shoppingCartApiClient.removeDiscountCodes(attempts.joinToString(",") { it.code })

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
