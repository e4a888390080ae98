package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryCourses

/**
 * Told when the card of one course of a course unit is bound.
 */
interface OnCourseBindListener {
    fun onCourseBound(courseId: Long, item: DiscoveryCourses)
}
