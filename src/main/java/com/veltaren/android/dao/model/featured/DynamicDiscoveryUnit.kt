package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.discover.ApiDiscoveryCourses
import com.veltaren.android.discover.ApiDiscoveryInstructors
import com.veltaren.android.discover.DiscoveryCategories
import com.veltaren.android.discover.DiscoverySubcategories
import com.veltaren.android.discover.DiscoveryTopics

/**
 * A discovery unit that the server composes for a page (course carousels and the like). Its
 * item_type names the kind of its items (the object classes the units calls ask fields for); a
 * kind this build doesn't know reads as [UnsupportedDiscoveryUnit].
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "item_type", defaultImpl = UnsupportedDiscoveryUnit::class)
@JsonSubTypes(
    JsonSubTypes.Type(value = ApiDiscoveryCourses::class, name = "course"),
    JsonSubTypes.Type(value = ApiDiscoveryInstructors::class, name = "user"),
    JsonSubTypes.Type(value = DiscoveryCategories::class, name = "course_category"),
    JsonSubTypes.Type(value = DiscoverySubcategories::class, name = "course_subcategory"),
    JsonSubTypes.Type(value = DiscoveryTopics::class, name = "topic")
)
interface DynamicDiscoveryUnit : DiscoveryUnit
