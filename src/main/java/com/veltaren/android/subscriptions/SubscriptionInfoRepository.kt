package com.veltaren.android.subscriptions

/**
 * Data source for the subscription info page.
 */
interface SubscriptionInfoRepository {
    /**
     * Every getter returns Any; the interface fixes no result type.
     */
    fun getSubscriptionOffer(): Any

    fun getCategoryIds(): Any

    fun getCompanyLogos(): Any

    fun getSubscriptionFaq(): Any
}
