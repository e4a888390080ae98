/*
 * Callbacks the post-enrollment header raises to start or share the enrolled course.
 */
package com.veltaren.android.postenrollment

import com.veltaren.android.data.model.Course

interface PostEnrollmentRvControllerClickListener {
    fun onOpenCourse(courseId: Long)

    fun onShareCourse(course: Course)
}
