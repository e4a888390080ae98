/*
 * Groups the price, country, currency, renewal type and trial flag of a subscription checkout,
 * passed as event data to awaitCheckout.
 */
package com.veltaren.android.payment

import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.RenewalType

data class EventSubscriptionCheckoutData(
    val price: String,
    val countryCode: String,
    val currencyCode: String,
    val renewalType: RenewalType,
    val hasTrial: Boolean
)
