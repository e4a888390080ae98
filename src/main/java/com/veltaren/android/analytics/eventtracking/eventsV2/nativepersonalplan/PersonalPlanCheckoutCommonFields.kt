package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * Fields common to personal plan checkout events
 *
 * @param totalPrice total checkout price
 * @param renewalInterval subscription auto renewal interval
 * @param billingCountry ISO country code associated with the user's billing profile
 * @param currency the currency for the checkout price.
 */
@JsonAutoDetect
class PersonalPlanCheckoutCommonFields internal constructor(
    val totalPrice: String,
    val renewalInterval: String,
    val billingCountry: String,
    val currency: Currency
) {
    companion object {}

    /**
     * Two instances are equal when all four fields match, even if they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalPlanCheckoutCommonFields) return false
        if (totalPrice != other.totalPrice) return false
        if (renewalInterval != other.renewalInterval) return false
        if (billingCountry != other.billingCountry) return false
        if (currency != other.currency) return false
        return true
    }

    /**
     * This must use the same fields as equals, or equal instances could hash differently and break
     * hash-based collections.
     */
    override fun hashCode(): Int {
        var result = totalPrice.hashCode()
        result = 31 * result + renewalInterval.hashCode()
        result = 31 * result + billingCountry.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString() =
        "PersonalPlanCheckoutCommonFields(" +
                "totalPrice=$totalPrice, " +
                "renewalInterval=$renewalInterval, " +
                "billingCountry=$billingCountry, " +
                "currency=$currency)"
}
