/*
 * Analytics event recording that a course price was shown. It passes the fixed types "course" and
 * "buyable_price" plus the three price strings to AbstractPriceImpressionEvent, and keeps the SKU,
 * currency and tracking ids itself.
 */
package com.veltaren.android.payment.analytics

import com.google.gson.annotations.SerializedName
import com.veltaren.android.analytics.eventtracking.events.AbstractPriceImpressionEvent

/**
 * Gson's SerializedName writes courseId, purchasePriceSku and listPriceSku under the keys
 * buyableId, skuDiscountPrice and skuListPrice; the other properties keep their names.
 */
class CoursePriceImpressionEvent(
    @SerializedName("buyableId")
    val courseId: Long,
    val buyableTrackingId: String?,
    val priceServeTrackingId: String?,
    purchasePrice: String,
    @SerializedName("skuDiscountPrice")
    val purchasePriceSku: String?,
    listPrice: String,
    @SerializedName("skuListPrice")
    val listPriceSku: String?,
    val currency: String?,
    displayedPrice: String
) : AbstractPriceImpressionEvent("course", "buyable_price", purchasePrice, listPrice, displayedPrice) {
    override fun toString(): String {
        // Mixes the inherited buyableType, priceType, price strings and eventType with this
        // class's own fields.
        return "CoursePriceImpressionEvent(courseId='$courseId', buyableType='$buyableType', priceType='$priceType', " +
            "purchasePrice=$purchasePrice, listPrice=$listPrice, displayedPrice='$displayedPrice', type='$eventType', " +
            "buyableTrackingId='$buyableTrackingId', priceServeTrackingId=$priceServeTrackingId, " +
            "purchasePriceSku=$purchasePriceSku, listPriceSku=$listPriceSku)"
    }
}
