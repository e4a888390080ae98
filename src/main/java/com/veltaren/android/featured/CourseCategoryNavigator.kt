package com.veltaren.android.featured

import android.view.View
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.util.NameValuePair
import javax.inject.Inject

/**
 * Turns category, subcategory and topic clicks of the discovery lists into navigation on the
 * screen that hosts them.
 */
class CourseCategoryNavigator @Inject constructor(val host: CourseCategoryNavigatable) {

    fun navigate(category: CourseCategory) {
        host.openCategoryDetail(category)
    }

    /**
     * Opens the subcategory's course list narrowed by the filters the list was shown with.
     */
    fun openSubcategory(id: Long, title: String, urlSuffix: String?, customValues: List<NameValuePair>) {
        host.openCategoryWithFilters(id, title, urlSuffix, customValues)
    }

    fun openTopic(id: Long, title: String) {
        host.openCategoryCourses(id, title)
    }

    /**
     * "See all" of a categories carousel: lists every category.
     */
    fun showSideSheet(id: Long, view: View) {
        host.showAllCategories()
    }
}
