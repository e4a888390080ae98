/*
 * Renders one lazy-list item: the HeaderSection for a fixed offer, with the purchase flag read
 * from state when the item is composed.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.veltaren.android.analytics.eventtracking.events.UiRegion
import com.veltaren.android.payment.SubscriptionOffer

internal class SubscriptionInfoScreenOfferItemLambda(
    private val subscriptionOffer: SubscriptionOffer,
    private val state: SubscriptionInfoState,
    private val onStartSubscriptionClick: (SubscriptionOffer, UiRegion) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // HeaderSection reports only the offer, so each click is tagged with SubsLearnMoreBanner
        // before it reaches the two-argument callback.
        HeaderSection(
            subscriptionOffer = subscriptionOffer,
            hasPurchase = state.hasPurchase,
            onStartSubscriptionClick = { onStartSubscriptionClick(it, UiRegion.SubsLearnMoreBanner) }
        )
    }
}
