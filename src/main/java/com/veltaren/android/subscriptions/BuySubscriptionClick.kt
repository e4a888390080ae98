/*
 * Turns a checkout-button press into a purchase call for whichever plan is currently selected. The
 * selected-plan state is read at click time, not at construction, so one instance stays correct
 * after the user switches plans.
 */
package com.veltaren.android.subscriptions

import androidx.compose.runtime.MutableState
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.RenewalType
import com.veltaren.android.payment.DisplayedSubscriptionProduct
import com.veltaren.android.payment.EventSubscriptionCheckoutData

internal class BuySubscriptionClick(
    private val buySubscription: (String, EventSubscriptionCheckoutData) -> Unit,
    private val displayedSubscriptionProduct: DisplayedSubscriptionProduct,
    private val selectedPlan: MutableState<SelectedPlan>,
) : () -> Unit {
    override fun invoke() {
        val product = displayedSubscriptionProduct
        // Any value other than MONTHLY, including YEARLY, takes the yearly branch. Both branches
        // pass the same country, currency and trial flag, and differ only in offer token, price
        // and renewal type.
        if (selectedPlan.value == SelectedPlan.MONTHLY) {
            buySubscription.invoke(
                product.monthlyOfferToken,
                EventSubscriptionCheckoutData(
                    price = product.monthlyPrice,
                    countryCode = product.countryCode,
                    currencyCode = product.currencyCode,
                    renewalType = RenewalType.MONTH,
                    hasTrial = product.isTrial
                )
            )
        } else {
            buySubscription.invoke(
                product.yearlyOfferToken,
                EventSubscriptionCheckoutData(
                    price = product.yearlyPrice,
                    countryCode = product.countryCode,
                    currencyCode = product.currencyCode,
                    renewalType = RenewalType.YEAR,
                    hasTrial = product.isTrial
                )
            )
        }
    }
}
