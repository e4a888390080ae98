package com.veltaren.android.discover

import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit
import com.veltaren.android.data.model.CourseCategory

/**
 * A titled row of subcategory pills on a category's discovery page.
 */
class DiscoverySubcategories(
    val title: String,
    val courseSubcategories: List<CourseCategory>
) : DynamicDiscoveryUnit
