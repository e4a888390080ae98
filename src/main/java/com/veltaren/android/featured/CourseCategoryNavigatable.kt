package com.veltaren.android.featured

import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.util.NameValuePair

/**
 * Navigation entry points for categories. openCategoryWithFilters opens a category with its
 * course list narrowed by the given filters.
 */
interface CourseCategoryNavigatable {
  fun openCategoryCourses(id: Long, title: String)
  fun openCategoryDetail(category: CourseCategory)
  fun openCategoryWithFilters(id: Long, title: String, urlSuffix: String?, customValues: List<NameValuePair>)
  fun showAllCategories()
}
