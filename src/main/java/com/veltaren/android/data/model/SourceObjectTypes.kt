package com.veltaren.android.data.model

/**
 * The kinds of [SourceObject] a course unit's header can open: the category, subcategory or
 * topic the unit was built from, named as the discovery payload names them.
 */
enum class SourceObjectTypes(val type: String) {
    CATEGORY("course_category"),
    SUBCATEGORY("course_subcategory"),
    TOPIC("course_label")
}
