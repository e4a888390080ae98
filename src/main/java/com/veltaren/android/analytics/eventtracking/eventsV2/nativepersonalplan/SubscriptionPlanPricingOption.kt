/*
 * Value type for one subscription pricing option, marked for Jackson auto-detection. It has
 * hand-written equality, hashing and string form that cover all seven fields.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
class SubscriptionPlanPricingOption(
    val price: String,
    val listPrice: String,
    val currency: String,
    val renewalIntervalType: String,
    val renewalIntervalCount: Int,
    val hasTrial: Boolean,
    val trialDays: Long? = null
) {
    /**
     * Two options are equal only when every field matches. A null trialDays on both sides counts
     * as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPlanPricingOption) return false

        if (price != other.price) return false
        if (listPrice != other.listPrice) return false
        if (currency != other.currency) return false
        if (renewalIntervalType != other.renewalIntervalType) return false
        if (renewalIntervalCount != other.renewalIntervalCount) return false
        if (hasTrial != other.hasTrial) return false
        if (trialDays != other.trialDays) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in field order. Equal options give equal hashes because it
        // combines the same seven fields that equals compares.
        var result = price.hashCode()
        result = 31 * result + listPrice.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + renewalIntervalType.hashCode()
        // The Int count is added directly instead of through hashCode, because an Int's hash is
        // its own value.
        result = 31 * result + renewalIntervalCount
        result = 31 * result + hasTrial.hashCode()
        // A null trialDays contributes 0.
        result = 31 * result + (trialDays?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "SubscriptionPlanPricingOption(" +
            "price=$price, " +
            "listPrice=$listPrice, " +
            "currency=$currency, " +
            "renewalIntervalType=$renewalIntervalType, " +
            "renewalIntervalCount=$renewalIntervalCount, " +
            "hasTrial=$hasTrial, " +
            "trialDays=$trialDays" +
            ")"
}
