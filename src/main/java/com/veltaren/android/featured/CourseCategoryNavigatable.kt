package com.veltaren.android.featured

import com.veltaren.android.data.model.CourseCategory

/**
 * Navigation entry points for categories. Only openCategoryWithFilters accepts null filters.
 */
interface CourseCategoryNavigatable {
  fun openCategoryCourses(id: Long, title: String)
  fun openCategoryDetail(category: CourseCategory)
  fun openCategoryWithFilters(id: Long, title: String, ctaText: String, filters: List<FilterAttribute>?)
  fun showAllCategories()
}
