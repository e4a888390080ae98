/*
 * Base for price-impression analytics events: subclasses supply the buyable type, price type and
 * three price strings, and the event type is final, so every subclass reports the name
 * PriceImpressionEvent.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.google.gson.annotations.SerializedName
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Gson writes purchasePrice under the JSON name discountPrice, so the payload key differs from the
 * property name.
 */
abstract class AbstractPriceImpressionEvent(
    val buyableType: String?,
    val priceType: String,
    @SerializedName(value = "discountPrice")
    val purchasePrice: String,
    val listPrice: String,
    val displayedPrice: String
) : ClientEvent() {

    override fun toString(): String {
        return "AbstractPriceImpressionEvent(" +
                "buyableType='$buyableType', priceType='$priceType'," +
                " purchasePrice=$purchasePrice," +
                " listPrice=$listPrice, displayedPrice='$displayedPrice'," +
                " type='$eventType')"
    }

    final override val eventType: String
        get() = "PriceImpressionEvent"
}
