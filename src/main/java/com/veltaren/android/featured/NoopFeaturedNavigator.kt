package com.veltaren.android.featured

import com.veltaren.android.payment.SubscriptionOffer

/**
 * Ignores every navigation request. Use it where the course units a screen shows (the cart's
 * recommendations) open nothing beyond their courses.
 */
object NoopFeaturedNavigator : FeaturedNavigator {
  override fun startOccupationFlow() = Unit
  override fun openUrl(url: String) = Unit
  override fun sendQuestion(query: String) = Unit
  override fun openCertificationExplore() = Unit
  override fun openCertification(id: String, url: String?, isEnrolled: Boolean) = Unit
  override fun openAllCertifications() = Unit
  override fun navigateToCertifications() = Unit
  override fun openBadgeClass(classId: String, topicId: String, isInProgress: Boolean) = Unit
  override fun openBadgeDetail(classId: String, detailUrl: String?, isEnrolled: Boolean) = Unit
  override fun openBadgeDetails(classId: String, topicId: String, assertionId: String?, isEnrolled: Boolean) = Unit
  override fun openTopic(topicId: Long) = Unit
  override fun navigateToTopic(topicId: Long) = Unit
  override fun showSourceObject(id: Int, type: String, title: String) = Unit
  override fun openCollection(collectionId: Long) = Unit
  override fun openSeeAll() = Unit
  override fun openCategories() = Unit
  override fun openStreakInfo(shouldShowVisitRing: Boolean) = Unit
  override fun openSubscriptionOffer(subscriptionOffer: SubscriptionOffer) = Unit
  override fun openSubscriptionCheckout(subscriptionOffer: SubscriptionOffer) = Unit
  override fun openSubscriptionLearnMore() = Unit
  override fun openLearnMore() = Unit
}
