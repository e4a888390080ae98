package com.veltaren.android.interfaces

import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.student.discover.browse.BrowseFragment
import com.veltaren.android.viewmodel.SearchTabResult
import io.reactivex.Single

/**
 * What discovery (categories, topics, browse pages) does in this build. The business build's
 * implementation is B2BDiscoveryConfiguration.
 */
interface DiscoveryConfiguration {

    /**
     * False unless an implementation overrides it.
     */
    fun isEnabled(): Boolean {
        return false
    }

    fun courseUrl(course: Course): String? {
        val url = course.url
        return if (url == null) null else "https://www.veltaren.com" + url
    }

    fun getCategoryFragment(category: CourseCategory): AbstractViewModelFragment<*>

    fun getTopicBrowseFragment(topicId: Long, topicName: String): BrowseFragment

    fun getSubcategoryBrowseFragment(subcategoryId: Long, subcategoryName: String, customValues: List<NameValuePair>): BrowseFragment

    fun onResume()

    fun onPause()

    fun onStart()

    fun onStop()

    fun onLogout()

    fun onDestroy()

    fun onClear()

    fun onRefresh()

    fun onReset()

    /** Course landing page hooks: loads the discovery settings, tracks a labelled free course's
     * view, opens discovery for a free course. Nothing to do unless an implementation needs it. */
    fun load() {}

    fun track() {}

    fun openDiscovery() {}

    /** The wishlist menu item; off unless an implementation turns it on. */
    fun isWishlistEnabled(): Boolean = false

    fun emptyPagedResult(): Single<PagedResult<*>>

    /**
     * Course badges on search result rows; off unless an implementation turns them on.
     */
    fun isBadgeEnabled(): Boolean = false

    /**
     * Prices on course rows; off unless an implementation sells courses.
     */
    fun isPricesEnabled(): Boolean = false

    /**
     * Buying from a course row; unavailable unless an implementation sells courses.
     */
    fun isPurchaseDisabled(): Boolean = true

    /**
     * What the search tab shows besides the categories: its suggested search terms. A build that
     * has none to offer answers an empty result.
     */
    fun loadContent(): Single<SearchTabResult> = Single.just(SearchTabResult())

    /** The organisation's course categories, from the server. */
    fun loadCategoriesRemote(): Single<List<CourseCategory>>
}
