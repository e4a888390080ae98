/*
 * Holds a price's numeric amount and currency, with a display string and symbol mapped from
 * snake_case JSON keys.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class PriceDetail(
    val amount: Double,
    val currency: String,
    @JsonProperty("price_string") val priceString: String,
    @JsonProperty("currency_symbol") val currencySymbol: String
)
