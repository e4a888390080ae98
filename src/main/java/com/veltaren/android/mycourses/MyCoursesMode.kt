package com.veltaren.android.mycourses

/**
 * Which of the user's course lists the my-courses screen shows.
 */
enum class MyCoursesMode {
    PURCHASED,
    IN_SUBSCRIPTION,
    FAVORITES,
    ARCHIVED,
    DOWNLOADS,
    SEARCH,
}
