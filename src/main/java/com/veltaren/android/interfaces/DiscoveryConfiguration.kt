package com.veltaren.android.interfaces

import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.student.discover.browse.BrowseFragment
import io.reactivex.internal.operators.single.SingleJust
import com.veltaren.android.viewmodel.SearchTabResult

interface DiscoveryConfiguration {

    fun setUpDiscover()

    fun setUpSearch()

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

    fun setUpFeatured()

    fun createSubcategoryBrowseFragment(categoryId: Long, categoryName: String, subCategories: List<CourseCategory>?): BrowseFragment

    fun setUpCategories()

    fun setUpWishlist()

    fun createBrowseFragment(id: Long, title: String): BrowseFragment

    fun setUpRecommendations()

    fun loadDefaultContent(): SingleJust<*>

    fun createCategoryFragment(category: CourseCategory): AbstractViewModelFragment<*>

    fun setUpFilters()

    fun setUpTopics()

    fun setUpCollections()

    fun loadContent(): Single<SearchTabResult>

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
}
