/*
 * Price-impression event for one course: it fixes the base buyable type to "course" and the price
 * type to "buyable_price", and adds ids, SKU prices and currency.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes courseId as buyableId and the SKU prices as skuDiscountPrice and skuListPrice;
 * the plain purchasePrice parameter is stored in the base property, which is written as
 * discountPrice.
 */
class CoursePriceImpressionEvent(
    @SerializedName(value = "buyableId")
    val courseId: Long,
    val buyableTrackingId: String?,
    val priceServeTrackingId: String?,
    purchasePrice: String,
    @SerializedName(value = "skuDiscountPrice")
    val purchasePriceSku: String?,
    listPrice: String,
    @SerializedName(value = "skuListPrice")
    val listPriceSku: String?,
    val currency: String?,
    displayedPrice: String
) : AbstractPriceImpressionEvent("course", "buyable_price", purchasePrice, listPrice, displayedPrice) {

    /**
     * Lists base and course fields together, and reads eventType from the base class.
     */
    override fun toString(): String {
        return "CoursePriceImpressionEvent(" +
                "courseId='$courseId'," +
                " buyableType='$buyableType'," +
                " priceType='$priceType'," +
                " purchasePrice=$purchasePrice, " +
                "listPrice=$listPrice," +
                " displayedPrice='$displayedPrice'," +
                " type='$eventType'," +
                " buyableTrackingId='$buyableTrackingId', " +
                "priceServeTrackingId=$priceServeTrackingId," +
                " purchasePriceSku=$purchasePriceSku, " +
                "listPriceSku=$listPriceSku" +
                ")"
    }
}
