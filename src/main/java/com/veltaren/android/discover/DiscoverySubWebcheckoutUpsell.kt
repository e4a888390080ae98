/*
 * A discovery subscription upsell variant that carries price-plan ids, product and call-to-action
 * types, an optional price, and optional learn-more and checkout URLs.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.Price

data class DiscoverySubWebcheckoutUpsell(
    val pricePlanId: String,
    val pricePlanIds: List<Long>,
    val productType: String,
    val ctaType: String,
    val price: Price?,
    val learnMoreUrl: String?,
    val checkoutUrl: String?
) : DiscoverySubsUpsell()
