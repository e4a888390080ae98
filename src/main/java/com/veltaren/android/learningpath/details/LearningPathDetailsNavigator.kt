package com.veltaren.android.learningpath.details

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.LearningPathResource

/**
 * Where the items of a learning path's detail list lead.
 */
interface LearningPathDetailsNavigator {
    fun openCourse(course: Course)

    fun openCoursePortion(learningPathId: Long, coursePortion: CoursePortion)

    fun openWebResource(url: String)

    fun openLearningPathResource(resource: LearningPathResource)

    fun openLearningPathEditors(learningPathId: Long)
}
