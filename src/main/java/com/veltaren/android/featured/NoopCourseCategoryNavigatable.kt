/*
 * A do-nothing CourseCategoryNavigatable. Each navigation call ignores its arguments and returns
 * Unit, for callers that need the interface but no category navigation.
 */
package com.veltaren.android.featured

import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.util.NameValuePair

object NoopCourseCategoryNavigatable : CourseCategoryNavigatable {
  override fun openCategoryCourses(categoryId: Long, title: String) = Unit

  override fun showAllCategories() = Unit

  override fun openCategoryDetail(courseCategory: CourseCategory) = Unit

  override fun openCategoryWithFilters(categoryId: Long, title: String, subtitle: String?, customValues: List<NameValuePair>) = Unit
}
