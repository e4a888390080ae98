/*
 * Wraps the course model's synchronous save as a function object that stores a given API course
 * and returns the save's result.
 */
package com.veltaren.android.course

import com.veltaren.android.data.model.course.ApiCourse

internal class FetchCourseHandler(private val courseDataManager: CourseDataManager) :
    Function1<ApiCourse, Any?> {
    override fun invoke(p1: ApiCourse): Any? {
        return courseDataManager.courseModel.saveCourseSync(p1)
    }

}
