package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.CourseInstructorJoin
import com.veltaren.android.data.model.Instructor

/**
 * The join between courses and their instructors.
 */
@Dao
abstract class CourseInstructorJoinDao {

    abstract suspend fun insertCourseInstructorJoin(courseInstructorJoin: CourseInstructorJoin)

    abstract suspend fun insertCourseInstructorJoins(courseInstructorJoins: ArrayList<CourseInstructorJoin>)

    abstract suspend fun deleteByCourseId(courseId: Long)

    abstract suspend fun getInstructorsByCourseId(courseId: Long): List<Instructor>
}
