package com.veltaren.android.featured

import com.veltaren.android.payment.SubscriptionOffer

/**
 * Where the featured screen and the lists built like it (my learning, browse, badges,
 * subscription management) send the user. The host activity supplies it.
 */
interface FeaturedNavigator {
    fun startOccupationFlow()
    fun openUrl(url: String)
    fun sendQuestion(query: String)

    fun openCertificationExplore()
    fun openCertification(id: String, url: String?, isEnrolled: Boolean)
    fun openAllCertifications()
    fun navigateToCertifications()
    fun openBadgeClass(classId: String, topicId: String, isInProgress: Boolean)
    fun openBadgeDetail(classId: String, detailUrl: String?, isEnrolled: Boolean)
    fun openBadgeDetails(classId: String, topicId: String, assertionId: String?, isEnrolled: Boolean)
    fun openTopic(topicId: Long)
    fun navigateToTopic(topicId: Long)

    /**
     * Opens what a discovery unit's header names: its source object's id and type, under the
     * unit's title.
     */
    fun showSourceObject(id: Int, type: String, title: String)
    fun openCollection(collectionId: Long)
    fun openSeeAll()
    fun openCategories()
    fun openStreakInfo(shouldShowVisitRing: Boolean)

    fun openSubscriptionOffer(subscriptionOffer: SubscriptionOffer)
    fun openSubscriptionCheckout(subscriptionOffer: SubscriptionOffer)
    fun openSubscriptionLearnMore()
    fun openLearnMore()
}
