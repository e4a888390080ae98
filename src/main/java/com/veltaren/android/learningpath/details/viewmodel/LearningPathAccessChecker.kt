/*
 * Readies a course or course portion before it opens, passing any error, or null, to a callback.
 */
package com.veltaren.android.learningpath.details.viewmodel

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion

interface LearningPathAccessChecker {

    fun prepareCoursePortion(coursePortion: CoursePortion, block: (Throwable?) -> Unit)

    fun prepareCourse(course: Course, block: (Throwable?) -> Unit)

}
