package com.veltaren.android.activity

import android.content.Intent
import android.os.Bundle
import com.veltaren.android.badging.BadgeExploreFragment
import com.veltaren.android.badging.BadgeLandingScreenActivity
import com.veltaren.android.badging.BadgeMyLearningFragment
import com.veltaren.android.badging.BadgeScreenFragment
import com.veltaren.android.badging.CertificatePreparationFragment
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.learningassistant.LearningAssistantChatScreenActivity
import com.veltaren.android.mycourses.MyCoursesMode
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.student.learningstreaks.LearningStreakBottomSheetFragment
import com.veltaren.android.subscriptions.SubscriptionInfoActivity

/**
 * The main screen's featured navigator: badge and certification screens and category lists are
 * stacked on the current tab, my-learning destinations select that tab, the rest start their
 * own activities.
 */
class MainFeaturedNavigator(private val activity: MainActivity) : FeaturedNavigator {

    override fun startOccupationFlow() {
        activity.openLearningGoalOrOccupation()
    }

    override fun openUrl(url: String) {
        activity.openUrl(url)
    }

    override fun sendQuestion(query: String) {
        activity.startActivity(
            Intent(activity, LearningAssistantChatScreenActivity::class.java)
                .putExtra("source", LearningAssistantChatName.DISCOVERY_CHAT.name)
                .putExtra("user_query", query)
        )
    }

    override fun openCertificationExplore() {
        activity.showFragment(CertificatePreparationFragment())
    }

    override fun openCertification(id: String, url: String?, isEnrolled: Boolean) {
        activity.showFragment(BadgeScreenFragment.newInstance(id, "", "", isEnrolled))
    }

    override fun openAllCertifications() {
        activity.showFragment(CertificatePreparationFragment())
    }

    override fun navigateToCertifications() {
        activity.showFragment(CertificatePreparationFragment())
    }

    override fun openBadgeClass(classId: String, topicId: String, isInProgress: Boolean) {
        activity.showFragment(BadgeScreenFragment.newInstance(classId, topicId, "", isInProgress))
    }

    override fun openBadgeDetail(classId: String, detailUrl: String?, isEnrolled: Boolean) {
        activity.startActivity(BadgeLandingScreenActivity.createIntent(activity, classId, ""))
    }

    override fun openBadgeDetails(classId: String, topicId: String, assertionId: String?, isEnrolled: Boolean) {
        activity.showFragment(BadgeScreenFragment.newInstance(classId, topicId, assertionId.orEmpty(), isEnrolled))
    }

    override fun openTopic(topicId: Long) {
        navigateToTopic(topicId)
    }

    override fun navigateToTopic(topicId: Long) {
        val fragment = BadgeExploreFragment()
        fragment.arguments = Bundle().apply { putString("topic_id", topicId.toString()) }
        activity.showFragment(fragment)
    }

    override fun showSourceObject(id: Int, type: String, title: String) {
        activity.openCategoryCourses(id.toLong(), title)
    }

    override fun openCollection(collectionId: Long) {
        activity.showMyCourses(MyCoursesMode.FAVORITES)
    }

    /** My learning's "See all certifications and badges": the user's badges. */
    override fun openSeeAll() {
        activity.showFragment(BadgeMyLearningFragment())
    }

    override fun openCategories() {
        activity.showAllCategories()
    }

    override fun openStreakInfo(shouldShowVisitRing: Boolean) {
        LearningStreakBottomSheetFragment()
            .show(activity.supportFragmentManager, "tag_learning_streak_bottom_sheet_fragment")
    }

    override fun openSubscriptionOffer(subscriptionOffer: SubscriptionOffer) {
        activity.onSubscriptionResult.launch(SubscriptionInfoActivity.createIntent(activity, true))
    }

    override fun openSubscriptionCheckout(subscriptionOffer: SubscriptionOffer) {
        activity.onSubscriptionResult.launch(SubscriptionInfoActivity.createIntent(activity, true))
    }

    override fun openSubscriptionLearnMore() {
        activity.startActivity(SubscriptionInfoActivity.createIntent(activity, false))
    }

    override fun openLearnMore() {
        activity.startActivity(SubscriptionInfoActivity.createIntent(activity, false))
    }
}
