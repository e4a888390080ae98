/*
 * Loads the custom course categories through the data manager as one page and stores them in an
 * observable list that the fragment watches.
 */
package com.veltaren.android.discover.viewmodel

import com.veltaren.android.client.B2BCategoriesDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.data.model.CourseCategory
import javax.inject.Inject

class B2BCustomCategoryListViewModel @Inject constructor(private val categoriesDataManager: B2BCategoriesDataManager) :
    RvViewModel<List<CourseCategory>>() {

    val categories = ObservableRvList<CourseCategory>()

    val hasCategories get() = categories.isNotEmpty()

    /**
     * Becomes true once any categories are held, so paging stops after one non-empty load; an
     * empty result leaves it false.
     */
    override fun isLastPage() = hasCategories

    override fun hasMoreResults(result: List<CourseCategory>) = false

    override suspend fun processResult(result: List<CourseCategory>, isRefresh: Boolean) {
        // First loads and refreshes are handled the same way, because isRefresh is not read.
        categories.setValues(result)
    }

    /**
     * The page argument is unused; every fetch asks for the full custom category set.
     */
    override fun fetchPage(page: Page) = categoriesDataManager.loadAndUpdateCustomCategories()
}
