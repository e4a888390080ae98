/*
 * Hosts a badge screen. The activity reads the badge and topic ids from its intent, places the
 * badge fragment in the container on first creation, and tints the toolbar and status bar for the
 * theme. The filter menu item shows the filter state reported through onFilterUpdated, appears
 * only when the hosted fragment allows toolbar icons, and clears the fragment's filters when
 * tapped. LandingNavigator swaps a topic's course fragment into the same container on the back
 * stack, and createIntent builds the intent carrying the two ids that onCreate expects.
 */
package com.veltaren.android.badging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import com.veltaren.android.commonui.ui.isDarkTheme
import com.veltaren.android.commonui.ui.isSystemUsingDarkTheme
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.core.ui.ToolbarIconsToggle
import com.veltaren.android.extensions.toggleVisibility
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity

class BadgeLandingScreenActivity : UserBoundActivity(), FilterUpdateListener {

    /**
     * Set by onFilterUpdated and read when the menu is built, to pick the active or plain filter
     * icon.
     */
    private var filterActive: Boolean = false

    override fun onFilterUpdated(active: Boolean) {
        filterActive = active
        // Invalidating makes the framework build the menu again, so the icon follows the new flag.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_landing)
        setupToolbar(true, false, true)
        // This runs only on first creation; after recreation the fragment manager restores the
        // existing fragment, and the intent extras are not checked.
        if (savedInstanceState == null) {
            val badgeId = intent.getStringExtra("badge_id")
            val topicId = intent.getStringExtra("topic_id")
            // If either extra is missing, this throws IllegalArgumentException with this message.
            requireNotNull(badgeId) { "badgeId and topicId must not be null" }
            requireNotNull(topicId) { "badgeId and topicId must not be null" }
            // commitNow adds the badge fragment synchronously, so it is present before the menu
            // looks it up.
            supportFragmentManager.commitNow {
                replace(com.veltaren.android.commonui.core.R.id.fragment_container, BadgeScreenFragment.newInstance(badgeId, topicId, "", false))
            }
            supportFragmentManager.executePendingTransactions()
        }
        val lightStatusBar =
            ContextCompat.getColor(this, if (isDarkTheme()) R.color.black else R.color.white)
        toolbar.setBackgroundColor(lightStatusBar)
        window.statusBarColor = lightStatusBar
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        menu?.findItem(R.id.filter)?.let { item ->
            if (isSystemUsingDarkTheme()) {
                item.setIcon(if (filterActive) R.drawable.filter_enabled_dark else R.drawable.filter_dark)
            } else {
                item.setIcon(if (filterActive) R.drawable.filter_on_white_icon else R.drawable.filter_icon)
            }
            val fragment =
                supportFragmentManager.findFragmentById(com.veltaren.android.commonui.core.R.id.fragment_container)
            // The item is hidden when the container holds a fragment that is not a
            // ToolbarIconsToggle, or one whose toolbar icons are disabled.
            item.toggleVisibility(fragment is ToolbarIconsToggle && fragment.isToolbarIconsEnabled())
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Tapping the filter item clears the fragment's filters when it is Filterable; this
            // case does not return, so the tap also reaches the superclass.
            R.id.filter -> (supportFragmentManager.findFragmentById(com.veltaren.android.commonui.core.R.id.fragment_container) as? Filterable)?.clearFilters()
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The landing page's navigation, as the course page has its own: a topic's courses open over the badge; what the
     * main screen hosts (paths, certifications, categories) is not opened from here.
     */
    inner class LandingNavigator : FeaturedNavigator, LearningPathNavigator {
        /**
         * Both topic entry points share the same navigation path.
         */
        override fun openTopic(topicId: Long) = navigateToTopic(topicId)
        override fun navigateToTopic(topicId: Long) {
            supportFragmentManager.commit {
                // The topic id travels as a string under topic_id, the same key the activity reads
                // from its intent.
                replace(com.veltaren.android.commonui.core.R.id.fragment_container, BadgeExploreFragment().apply { arguments = Bundle().apply { putString("topic_id", topicId.toString()) } })
                // Adding to the back stack makes back return to the badge screen instead of
                // leaving the activity.
                addToBackStack(null)
            }
        }

        /**
         * Each remaining override has an empty body, so these calls have no effect here.
         */
        override fun navigateToPath(courseId: Long) {}
        override fun startOccupationFlow() {}
        override fun openUrl(url: String) {}
        override fun sendQuestion(query: String) {}
        override fun openCertificationExplore() {}
        override fun openCertification(id: String, url: String?, isEnrolled: Boolean) {}
        override fun openAllCertifications() {}
        override fun navigateToCertifications() {}
        override fun openBadgeClass(classId: String, topicId: String, isInProgress: Boolean) {}
        override fun openBadgeDetail(classId: String, detailUrl: String?, isEnrolled: Boolean) {}
        override fun openBadgeDetails(classId: String, topicId: String, assertionId: String?, isEnrolled: Boolean) {}
        override fun showSourceObject(id: Int, type: String, title: String) {}
        override fun openCollection(collectionId: Long) {}
        override fun openSeeAll() {}
        override fun openCategories() {}
        override fun openStreakInfo(shouldShowVisitRing: Boolean) {}
        override fun openSubscriptionOffer(subscriptionOffer: SubscriptionOffer) {}
        override fun openSubscriptionCheckout(subscriptionOffer: SubscriptionOffer) {}
        override fun openSubscriptionLearnMore() {}
        override fun openLearnMore() {}
    }

    companion object {

        /**
         * The extra keys match those onCreate reads, and both ids are required there.
         */
        fun createIntent(context: Context, badgeId: String, topicId: String): Intent {
            return Intent(context, BadgeLandingScreenActivity::class.java).apply {
                putExtra("badge_id", badgeId)
                putExtra("topic_id", topicId)
            }
        }
    }
}
