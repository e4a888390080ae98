/*
 * Picks the account subscription screen from a SubscriptionState snapshot taken at construction.
 * Callbacks and the manage URL are captured up front, and each invoke reads them to build either
 * the active screen or the upsell screen.
 */
package com.veltaren.android.account.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler

import com.veltaren.android.account.SubscriptionState

internal class SubscriptionManagementContent(
    private val subState: SubscriptionState,
    private val learnMoreClick: () -> Unit,
    private val purchasePlanClick: (Boolean) -> Unit,
    private val uriHandler: UriHandler,
    private val manageUrl: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only hasSubscription chooses the branch; pending and auto-renew flags are used only on
        // the active side.
        if (subState.hasSubscription) {
            ActiveSubscriptionScreen(
                isAutoRenewing = subState.isAutoRenewing,
                isPending = subState.isPending,
                subscriptionDetailsClick = learnMoreClick,
                manageSubscriptionsClick = {
                    uriHandler.openUri(manageUrl)
                }
            )
        } else {
            InactivePlanUpsellScreen(
                displayedSubscriptionProduct = subState.subscriptionOffer.displayedSubscriptionProduct,
                tryPersonalPlanClick = { purchasePlanClick(subState.subscriptionOffer.hasDisplayedOffers) },
                learnMoreClick = learnMoreClick
            )
        }
    }
}
