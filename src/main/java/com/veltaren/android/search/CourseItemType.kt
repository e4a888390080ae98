package com.veltaren.android.search

/**
 * Which list a course row belongs to; it picks the tracking id and the impression event a row
 * sends. Passed between screens by name.
 */
enum class CourseItemType {
    NONE,
    DISCOVERY,
    DISCOVERY_ALL_COURSES,
    DISCOVERY_WISHLIST_COURSES,
    DISCOVERY_TAUGHT_COURSES,
    TAUGHT_COURSES,
    SEARCH_ALL_COURSES,
    SEARCH_RESULT_COURSE,
    CURATED_COLLECTION_COURSE,
    MARKETPLACE_COLLECTION_COURSE,
    ML_COLLECTION_COURSE
}
