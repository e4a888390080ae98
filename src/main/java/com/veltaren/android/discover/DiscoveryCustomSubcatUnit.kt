package com.veltaren.android.discover

import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit
import com.veltaren.android.data.util.NameValuePair

/**
 * A titled row of an organisation's own subcategory pills on a browse page. The override pairs are
 * the filters its "all courses" list is searched with, and are passed on when a pill is opened.
 */
class DiscoveryCustomSubcatUnit(
    val title: String,
    val subCategories: List<CustomSubCategoryItem>,
    val allCourseApiOverride: List<NameValuePair>
) : DynamicDiscoveryUnit
