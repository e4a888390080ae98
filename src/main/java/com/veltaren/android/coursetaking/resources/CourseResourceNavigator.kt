package com.veltaren.android.coursetaking.resources

/**
 * The screen hosting the course's resource list: it names the course whose lectures are listed.
 */
interface CourseResourceNavigator {
    val courseId: Long
}
