package com.veltaren.android.shoppingcart.enrollment

import com.veltaren.android.data.model.Course

/**
 * Turns a course into the line of its instructors' names shown under its title.
 */
interface CourseToInstructorTitlesConverter {
    fun convert(course: Course): String
}
