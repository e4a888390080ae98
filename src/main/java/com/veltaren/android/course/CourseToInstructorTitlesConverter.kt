/*
 * Turns a course's instructor titles into one display string. No titles give an empty string and
 * one title is returned as is. Otherwise the titles are joined with the localized
 * instructor_name_separator, so ["A", "B"] becomes A, the separator, then B.
 */
package com.veltaren.android.course

import android.content.Context
import com.veltaren.android.data.model.Course
import com.veltaren.android.ufg.R
import javax.inject.Inject

/**
 * Converts courses to their instructor name list for display
 */
class CourseToInstructorTitlesConverter @Inject constructor(private val context: Context) :
    com.veltaren.android.shoppingcart.enrollment.CourseToInstructorTitlesConverter {

    override fun convert(course: Course): String {
        val instructorTitles = course.instructorTitles
        return when {
            instructorTitles.isEmpty() -> ""
            instructorTitles.size == 1 -> instructorTitles.first()
            else -> instructorTitles.joinToString(context.getString(R.string.instructor_name_separator)) { it }
        }
    }
}
