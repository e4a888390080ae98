/*
 * Preview entry that passes one hard-coded US dollar DisplayedSubscriptionProduct to
 * inactivePlanUpsellScreen, with null for the two arguments that follow it.
 */
package com.veltaren.android.account.view

import androidx.compose.runtime.Composer
import com.veltaren.android.payment.DisplayedSubscriptionProduct

/** Shows the inactive plan upsell screen with fixed sample product data. **/
object InactivePlanUpsellPreview : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The screen renders whenever the masked changed bits differ from 0b0010. Only when they
        // match does composer.h() decide, and a true result calls composer.B() instead.
        if (changed and 0b1011 != 0b0010 || !composer.h()) {
            // The sample product is built only in this branch, so no product object is created
            // when the else path runs.
            inactivePlanUpsellScreen(
                DisplayedSubscriptionProduct(
                    isSubscribable = true,
                    country = "US",
                    currencyCode = "USD",
                    planPriceCurrent = "34.99",
                    planPriceCurrentLocalized = "$34.99",
                    totalPriceCurrent = "240.00",
                    totalPriceCurrentLocalized = "$240.00",
                    monthlyEquivalentPriceCurrent = "$29.99",
                    lastBilledDays = "$0.00",
                    totalPriceBase = "",
                    totalPriceBaseLocalized = "",
                    annualByMonthPriceCurrent = "",
                    launchDate = "October 24, 2024",
                ),
                null,
                null,
                composer,
                0b1000,
                0b00110,
            )
        } else {
            // Reached only when the masked bits equal 0b0010 and composer.h() returns true; the
            // upsell screen is not drawn on this path.
            composer.B()
        }
    }
}
