/*
 * Holds one subscription plan's identifiers, links and price, read from JSON by Jackson rather
 * than kotlinx.serialization.
 */
package com.veltaren.android.graphql.data

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.Price

/**
 * Each JsonProperty gives the JSON key, so the keys pricePlanId and pricePlanIds fill planPriceId
 * and planPriceIds, and renaming a Kotlin property leaves its key unchanged.
 */
@JsonAutoDetect
data class SubscriptionPlan(
    @JsonProperty("pricePlanId")
    val planPriceId: String,
    @JsonProperty("pricePlanIds")
    val planPriceIds: List<Long>,
    @JsonProperty("productType")
    val productType: String,
    @JsonProperty("ctaType")
    val ctaType: String,
    @JsonProperty("urlLearnMore")
    val urlLearnMore: String,
    @JsonProperty("urlExpressCheckout")
    val urlExpressCheckout: String,
    @JsonProperty("price")
    val price: Price,
)
