/*
 * Retrofit API for the current user's shopping cart: read it, add and remove items, and drop
 * discount codes, plus discovery units for the add-to-cart page. Each call returns an Rx type that
 * does nothing until subscribed.
 */
package com.veltaren.android.shoppingcart

import com.veltaren.android.data.model.shopping.ApiShoppingSession
import com.veltaren.android.shoppingcart.data.CartUnit
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingCartApiClient {

    @GET(FETCH_CART_UNIT_PATH)
    fun fetchCartUnit(
        @Query(QUERY_WATCHED_COURSE_ID) watchedCourseId: Long,
    ): Single<CartUnit>

    @GET(GET_API_PATH)
    fun getCart(): Single<ApiShoppingSession>

    /**
     * All codes go into a single codes query value, and success returns no body.
     */
    @DELETE("shopping-carts/me/discounts/")
    fun removeDiscountCodes(@Query("codes") codes: String): Completable

    /**
     * type becomes the path segment before the trailing slash; the response is the updated cart
     * session.
     */
    @POST("shopping-carts/me/{type}/")
    fun addToCart(
        @Path("type") type: String,
        @Body buyableRequest: RequestBody,
    ): Single<ApiShoppingSession>

    @DELETE("shopping-carts/me/{type}/")
    fun removeFromCart(
        @Path("type") type: String,
        @Query("boId") id: Long,
        @Query("boType") boType: String,
    ): Single<ApiShoppingSession>

    companion object {

        private const val QUERY_WATCHED_COURSE_ID = "course_id"

        // The fixed query parameters are part of the path, and Retrofit appends course_id after
        // them.
        private const val FETCH_CART_UNIT_PATH =
            "discovery-units?context=m_add_to_cart&source_page=m_add_to_cart_page"
        private const val GET_API_PATH = "shopping-carts/me/"
    }
}
