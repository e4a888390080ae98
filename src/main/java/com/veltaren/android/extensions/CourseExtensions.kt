/*
 * Derives text values from a Course: an enrollment-type key and a single line naming its
 * instructors.
 */
package com.veltaren.android.extensions

import android.content.Context
import com.veltaren.android.data.model.Course
import com.veltaren.android.ufg.R
import org.jsoup.parser.Parser

object CourseExtensions {
    /**
     * Conditions are checked in order, so a course matching several gets the first key. For
     * example, a free course with B2B enrollment enabled yields "ufb". The == true tests treat
     * null flags as false.
     */
    fun getEnrollmentType(course: Course) = when{
        course.isB2bEnrollmentEnabled == true -> "ufb"
        course.isInUserSubscriptionAndSubs() -> "consumer_subs"
        course.isFree() -> "free"
        course.isPaid() -> "paid"
        course.isCourseTakingDisabled == true -> "private"
        else -> "limited_access"
    }

    /**
     * Each title is HTML-unescaped first. No titles give an empty string, one title is returned as
     * is, and more are joined with the localized separator.
     */
    fun getInstructorNames(context: Context, course: Course) = course
        .instructorTitles
        .map {
            Parser
                .unescapeEntities(it, false)
        }
        .let { instructors ->
            when (instructors.size) {
                0 -> ""
                1 -> instructors.first()
                else -> instructors.joinToString(context.getString(R.string.instructor_name_separator)){
                    it
                }
            }
        }
}
