/*
 * A shared callback that receives a SubscriptionOffer and discards it without acting.
 */
package com.veltaren.android.subscriptions

import com.veltaren.android.payment.SubscriptionOffer

internal object HeaderSectionOfferLambda : (SubscriptionOffer) -> Unit {
    override fun invoke(offer: SubscriptionOffer) {
        // no-op
    }
}
