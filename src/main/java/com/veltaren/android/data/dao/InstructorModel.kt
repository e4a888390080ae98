/*
 * Saves instructors from API data, then links them to a course through join rows built from the
 * saved instructors' ids, but only when the course id passes isValidId.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.CourseInstructorJoin
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.user.ApiInstructor

class InstructorModel(
    override val database: StudentDatabase,
    override val dao: InstructorDao,
    internal val courseInstructorDao: CourseInstructorJoinDao
) : StandardAbstractModel<Instructor, ApiInstructor>() {

    /**
     * Deletes every existing link for the course first, so an empty list leaves the course with no
     * instructors.
     */
    suspend fun save(courseId: Long, instructors: List<ApiInstructor>): List<Instructor> {
        val output = saveAllWithoutAssociations(instructors)
        if (courseId.isValidId()) {
            // Replace the course's instructor links with the saved instructors
            courseInstructorDao.deleteByCourseId(courseId)
            val joins = output.map {
                CourseInstructorJoin(courseId, it.id)
            }
            // Joins are built from the saved output, so each instructor id exists before it is
            // linked.
            courseInstructorDao.insertCourseInstructorJoins(ArrayList(joins))
        }
        return output
    }

    /**
     * Adds one link without removing the course's other instructor links.
     */
    suspend fun save(instructor: ApiInstructor, courseId: Long): Instructor {
        val output = saveWithoutAssociations(instructor)
        if (courseId.isValidId()) {
            courseInstructorDao.insertCourseInstructorJoin(CourseInstructorJoin(courseId, output.id))
        }
        return output
    }
}
