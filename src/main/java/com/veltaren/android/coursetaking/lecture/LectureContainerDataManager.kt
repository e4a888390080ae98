package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import io.reactivex.Maybe
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Reads the course for the lecture container from the local database.
 */
class LectureContainerDataManager @Inject constructor(private val courseModel: CourseModel) {

    /**
     * Completes empty when the course is not stored.
     */
    fun getCourse(courseId: Long): Maybe<Course> = rxMaybe { courseModel.loadCachedCourse(courseId) }
}
