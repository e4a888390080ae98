/*
 * A shared callback that takes an offer and the UI region it came from, and ignores both
 * arguments.
 */
package com.veltaren.android.subscriptions

import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.payment.SubscriptionOffer

internal object SubscriptionInfoScreenOfferRegionLambda : (SubscriptionOffer, UiRegion) -> Unit {
    override fun invoke(offer: SubscriptionOffer, region: UiRegion) {
        // no-op
    }
}
