package com.veltaren.android.data.dao

import com.veltaren.android.data.model.CoursePortion

suspend fun cache(portion: CoursePortion, courseModel: CourseModel) : CoursePortion {
    // Ids of zero or below skip the lookup, so the portion comes back unchanged.
    if (portion.courseId <= 0) return portion
    // fill the portion with the related course
    portion.course = courseModel.loadById(portion.courseId)
    return portion
}
