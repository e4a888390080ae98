/*
 * Loads all course categories in a single request and keeps them in an observable list that the
 * fragment watches. processResult replaces the list's contents, and saveState and restoreState
 * carry the list through a Bundle under one key.
 */
package com.veltaren.android.discover.category

import android.os.Bundle
import com.veltaren.android.client.CategoriesDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.data.model.CourseCategory
import io.reactivex.Maybe
import javax.inject.Inject

class AllCategoriesViewModel @Inject constructor(
    private val dataManager: CategoriesDataManager,
) : RvViewModel<List<CourseCategory>>() {
    val categories = ObservableRvList<CourseCategory>()
    private val hasItems get() = !categories.isEmpty()

    /**
     * Counts as the last page as soon as any category is held; an empty list leaves this false.
     */
    override fun isLastPage() = hasItems

    override fun hasMoreResults(result: List<CourseCategory>) = true

    /**
     * Ignores page; each call loads the whole category list.
     */
    override fun fetchPage(page: Page): Maybe<out List<CourseCategory>> = dataManager.loadCategories()

    /**
     * Replaces the list rather than appending to it, whether or not this is a refresh.
     */
    override suspend fun processResult(result: List<CourseCategory>, refresh: Boolean) {
        categories.setValues(result)
    }

    override fun restoreState(args: Bundle) {
        super.restoreState(args)
        // Refills the list from what saveState stored under CATEGORIES_KEY.
        categories.setValues(getParcelableListOrEmpty(args, CATEGORIES_KEY))
    }

    override fun saveState(args: Bundle) {
        super.saveState(args)
        putParcelableList(CATEGORIES_KEY, categories, args)
    }

    private companion object {
        const val CATEGORIES_KEY = "categories"
    }
}
