/*
 * Retrofit endpoints for course pricing, each returning a CoursePriceMap keyed by course id.
 */
package com.veltaren.android.payment.pricing

import retrofit2.http.GET
import retrofit2.http.Query

interface PricingApiClient {

    /**
     * Requests the price, list, discount and detail fields alongside eligibility, discount percent
     * and tracking id.
     */
    @GET(
        "pricing" +
                "?buyable_type=course" +
                "&fields[pricing_result]=is_available_on_google_app,google_mobile_eligibility,discount_percent" +
                ",price_serve_tracking_id" +
                ",price" +
                ",list_price" +
                ",discount_price" +
                ",price_detail"
    )
    fun getPricing(
        @Query("context") context: String,
        @Query("course_ids") csvCourseIds: String
    ): CoursePriceMap

    /**
     * This variant skips the price fields and instead asks for the Google in-app product ids for
     * the sale and list SKUs. It adds skip_price_cache, which the server reads from the skipCache
     * argument.
     */
    @GET(
        "pricing" +
                "?buyable_type=course" +
                "&fields[pricing_result]=is_available_on_google_app,google_mobile_eligibility" +
                ",discount_percent" +
                ",price_serve_tracking_id,google_in_app_product_id,google_list_price_in_app_product_id"
    )
    fun getPricingSkippingCache(
        @Query("context") context: String,
        @Query("course_ids") csvCourseIds: String,
        @Query("skip_price_cache") skipCache: Boolean
    ): CoursePriceMap
}
