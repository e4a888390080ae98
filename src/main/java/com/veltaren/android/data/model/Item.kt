/*
 * Describes a purchasable item: what is bought, its price, its mobile price tier and its discount
 * info. Field auto-detection is off, so JSON maps only through the annotated constructor
 * properties.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class Item(@JsonProperty("buyable") val buyable: Buyable, @JsonProperty("price") val price: Price,
                @JsonProperty("mobile_price_tier") val mobilePriceTier: String,
                @JsonProperty("discountInfo") val discountInfo: DiscountInfo = DiscountInfo())
