/*
 * Loads course categories synchronously in ascending sort order, returning null instead of an
 * empty list.
 */
package com.veltaren.android.client

import com.veltaren.android.data.model.CourseCategory
import java.util.concurrent.Callable

class NonEmptyCategoriesCallable(private val categoriesDataManager: CategoriesDataManager) : Callable<List<CourseCategory>> {
    override fun call(): List<CourseCategory>? =
        categoriesDataManager.courseCategoryModel.fetchCategoriesBySortOrderAscSync().takeUnless { it.isEmpty() }
}
