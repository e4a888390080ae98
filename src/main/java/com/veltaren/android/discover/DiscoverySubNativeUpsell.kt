/*
 * A discovery subscription upsell variant that carries only a subscription offer.
 */
package com.veltaren.android.discover

import com.veltaren.android.payment.SubscriptionOffer

data class DiscoverySubNativeUpsell(
    val subscriptionOffer: SubscriptionOffer
) : DiscoverySubsUpsell()
