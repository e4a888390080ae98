/*
 * Narrows the categories from CategoriesDataManager to those whose channelId is zero, keeping the
 * same empty-or-loaded Maybe behaviour.
 */
package com.veltaren.android.client

import com.veltaren.android.data.model.CourseCategory
import io.reactivex.Maybe
import javax.inject.Inject

class B2BCategoriesDataManager @Inject constructor(private val categoriesDataManager: CategoriesDataManager) {
    fun loadAndUpdateCustomCategories(): Maybe<List<CourseCategory>> =
        categoriesDataManager.loadCategories().map { it.filter { it.channelId == 0L } }
}
