/*
 * Builds offer-presented events, which can only be made through the companion factories because
 * the constructor is private. createForPrice wraps one price in a one-year pricing option and
 * hands it to create. create fixes productType to "consumer" and turns the savings flag into a
 * badge list. The primary option is passed separately from the full list. createForPrice uses the
 * same option object for both.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Event sent whenever a personal plan subscription offer is presented to the user.
 * Contains full pricing options for the user's country.
 */
@Suppress("LongParameterList")
class SubscriptionOfferPresented private constructor(
    val primaryPricingOption: SubscriptionPlanPricingOption,
    val allPricingOptions: List<SubscriptionPlanPricingOption>,
    val productType: String,
    val countryCode: String,
    val courseId: Long? = null,
    val courseTrackingId: String? = null,
    val uiRegion: String,
    val badges: List<String>? = null
) : ClientEvent() {
    companion object {
        private const val EXPRESS_CHECKOUT_REGION = "subscription_express_checkout"
        const val FEATURED_VISIBILITY_THRESHOLD = 50

        fun create(
            primaryPricingOption: SubscriptionPlanPricingOption,
            allPricingOptions: List<SubscriptionPlanPricingOption>,
            countryCode: String,
            uiRegion: String,
            showSavingsBadge: Boolean = false,
            courseId: Long? = null,
            courseTrackingId: String? = null,
        ): SubscriptionOfferPresented {
            // A true showSavingsBadge gives a one-entry badge list. False leaves badges null
            // rather than an empty list, so the event then carries no badge list at all.
            val badges = if (showSavingsBadge) listOf("savings_amount") else null
            return SubscriptionOfferPresented(
                primaryPricingOption = primaryPricingOption,
                allPricingOptions = allPricingOptions,
                productType = "consumer",
                countryCode = countryCode,
                courseId = courseId,
                courseTrackingId = courseTrackingId,
                uiRegion = uiRegion,
                badges = badges
            )
        }

        /**
         * Builds an offer with a single yearly pricing option for the given price.
         */
        fun createForPrice(
            price: String,
            countryCode: String,
            currencyCode: String,
            hasTrial: Boolean,
            uiRegion: String,
            courseId: Long? = null,
            courseTrackingId: String? = null
        ): SubscriptionOfferPresented {
            // listPrice is set equal to price, so list and sale price are identical. A trial
            // always gets 7 days, and without a trial trialDays is null. Example: price "59.99"
            // with hasTrial true gives a yearly option with interval count 1 and trialDays 7.
            val pricingOption = SubscriptionPlanPricingOption(
                price = price,
                listPrice = price,
                currency = currencyCode,
                renewalIntervalType = RenewalType.YEAR.type,
                renewalIntervalCount = 1,
                hasTrial = hasTrial,
                trialDays = if (hasTrial) 7L else null
            )
            // No showSavingsBadge is passed here, so its false default applies and offers built on
            // this path carry no badges.
            return create(
                primaryPricingOption = pricingOption,
                allPricingOptions = listOf(pricingOption),
                countryCode = countryCode,
                uiRegion = uiRegion,
                courseId = courseId,
                courseTrackingId = courseTrackingId
            )
        }
    }
}
