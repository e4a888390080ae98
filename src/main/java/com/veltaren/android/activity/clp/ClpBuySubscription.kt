/*
 * Starts a subscription checkout from the course page inside the activity's lifecycle coroutine
 * scope, tagged with the FEATURED location and optional event checkout data, so leaving the screen
 * cancels the wait.
 */
package com.veltaren.android.activity.clp

import androidx.lifecycle.lifecycleScope
import com.veltaren.android.analytics.Location
import com.veltaren.android.payment.EventSubscriptionCheckoutData
import kotlinx.coroutines.launch

fun ClpActivity.runBuySubscription(
    subscriptionOfferToken: String,
    eventSubscriptionCheckoutData: EventSubscriptionCheckoutData?
) {
    lifecycleScope.launch {
        billingExperimentPaymentController.getBillingClientController().awaitCheckout(
            this@runBuySubscription,
            Location.FEATURED,
            subscriptionOfferToken,
            eventSubscriptionCheckoutData
        )
    }
}
