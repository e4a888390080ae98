package com.veltaren.android.mycourses

/**
 * Hears a tap on one of the My courses filter buttons; the host switches to the filter's mode.
 */
interface OnMyCoursesFilterClicked {
    operator fun invoke(filter: MyCoursesModeFilter)
}
