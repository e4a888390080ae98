/*
 * Hosts a paid-course browsing screen: onCreate puts LearnGndPaidCoursesFragment into frag_holder
 * under the tag "base fragment". The category, all-categories and discovery-course callbacks then
 * stack further fragments over android.R.id.content, each added to the back stack. The back button
 * and the options menu both act on whatever fragment findFragmentById(R.id.frag_holder) returns:
 * back presses go to it when it implements HandlesBackPressed, and the menu layout depends on
 * whether it is Filterable and can filter. onBackPressed and openCategoryWithFilters end with
 * invalidateOptionsMenu, so onCreateOptionsMenu runs again for the new state.
 */
package com.veltaren.android.activity.clp.paidcourses

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.discover.category.AllCategoriesFragment
import com.veltaren.android.featured.CourseCategoryNavigatable
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.search.SearchResultsContainerFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber
import javax.inject.Inject

class ClpViewPaidCoursesActivity : UserBoundActivity(), FilterUpdateListener, CourseCategoryNavigatable {

    @Inject
    lateinit var discoveryConfiguration: DiscoveryConfiguration

    /**
     * Only openDiscoveryCourses has a body; every other callback is empty, so those navigator
     * events are ignored on this screen.
     */
    val featuredNavigator: FeaturedNavigator = object : FeaturedNavigator {
        override fun setLoading(loading: Boolean) {}
        override fun openAssertion(badgeId: String, topicId: String, assertionId: String, sharedToIssuer: Boolean) {}
        override fun onCourseId(courseId: Long) {}
        override fun openUrl(url: String) {}
        override fun openDiscoveryCourses(discoveryCourses: DiscoveryCourses) {
            val containerFragment = SearchResultsContainerFragment.createForUrl(discoveryCourses.title, discoveryCourses.url)
            // Qualified with this@ because inside the object expression a bare this is the
            // navigator, not the activity.
            this@ClpViewPaidCoursesActivity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, containerFragment)
                .addToBackStack("clp see all")
                .commit()
        }
        override fun selectTopic(id: Long) {}
        override fun refresh() {}
        override fun clearSelection() {}
        override fun onQuery(query: String) {}
        override fun showEmpty() {}
        override fun onSubscriptionOffer(subscriptionOffer: SubscriptionOffer) {}
        override fun onUpgrade() {}
    }

    override fun openCategoryCourses(id: Long, title: String) {
        openCategoryWithFilters(id, title, null, listOf())
    }

    override fun openCategoryDetail(courseCategory: CourseCategory) {
        openCategoryWithFilters(courseCategory.id, courseCategory.displayName, courseCategory.urlSuffix, listOf())
    }

    override fun showAllCategories() {
        // apply makes this the new AllCategoriesFragment, so that fragment is what gets added over
        // the content view.
        AllCategoriesFragment().apply {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, this)
                .addToBackStack("all categories")
                .commit()
        }
    }

    /**
     * A HandlesBackPressed fragment that returns true keeps the activity open, and one that
     * returns false falls through to the default behaviour. A null lookup takes the popBackStack
     * branch, because null?.tag is null and so differs from "base fragment".
     */
    override fun onBackPressed() {
        val currentFragmentExists = supportFragmentManager.findFragmentById(R.id.frag_holder)
        when {
            currentFragmentExists is HandlesBackPressed -> {
                if (!currentFragmentExists.consumeBackPress()) {
                    super.onBackPressed()
                }
            }
            currentFragmentExists?.tag != "base fragment" -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                super.onBackPressed()
            }
        }
        // Rebuilds the menu because the fragment in frag_holder may have changed.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_clp_view_paid_courses)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // -1 is the default for a missing extra. The exception is only created and handed to
        // Timber.b, not thrown here, so onCreate carries on.
        intent.getLongExtra("topicId", -1L).apply {
            if (this == -1L) {
                val exception = IllegalStateException("invalid topicId. use intent creator function")
                Timber.b(exception)
            }
        }

        intent.getStringExtra("topicName").apply {
            if (isNullOrEmpty()) {
                val exception = IllegalStateException("invalid topicName. use intent creator function")
                Timber.b(exception)
            }
        }

        // On recreation the fragment manager restores the base fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frag_holder, LearnGndPaidCoursesFragment.newInstance(discoveryConfiguration), "base fragment")
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val containerFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.frag_holder)
        // A Filterable fragment that can filter gets the filtered menu, one that cannot gets the
        // not-filtered menu, and anything else, null included, gets the unfilterable menu.
        val menuId = when {
            containerFragment is Filterable -> {
                if (containerFragment.canFilter()) {
                    R.menu.clp_paid_courses_filtered
                } else {
                    R.menu.clp_paid_courses_not_filtered
                }
            }
            else -> {
                R.menu.clp_paid_courses_unfilterable
            }
        }
        menuInflater.inflate(menuId, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                val containerFragment = supportFragmentManager.findFragmentById(R.id.frag_holder)
                (containerFragment as? Filterable)?.apply {
                    clearFilters()
                }
                // Consumes the click even when the fragment is not Filterable and nothing is
                // cleared.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun openCategoryWithFilters(id: Long, title: String, urlSuffix: String?, customValues: List<NameValuePair>) {
        // openCategoryCourses and openCategoryDetail both route here with an empty customValues
        // list; openCategoryCourses passes a null urlSuffix.
        val categoryFragment = CategoryContainerFragment.createCategoryWithoutPopTransaction(discoveryConfiguration, id, title, urlSuffix, customValues)
        supportFragmentManager.beginTransaction().let {
            it.add(android.R.id.content, categoryFragment)
            it.addToBackStack("clp category")
            it.commit()
        }

        invalidateOptionsMenu()
    }

    companion object
}
