/*
 * Serves a course's instructors as a Flow of Resource, taken from the local course-instructor
 * table and refreshed from the network when that cache is unusable. switchIf checks the cached
 * list and, when needed, calls fetchCourseRemoteAndSave, whose returned Course supplies the
 * instructors instead.
 */
package com.veltaren.android.coursetakingnew.instructor

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.core.repository.switchIf
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getInstructors
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Instructor
import kotlinx.coroutines.flow.Flow

internal class InstructorRepositoryImpl(
    private val courseModel: CourseModel,
    private val instructorModel: com.veltaren.android.data.dao.InstructorModel,
    private val client: CourseTakingApiClient
) : InstructorRepository {

    override suspend fun getInstructors(courseId: Long): Flow<Resource<List<Instructor>>> {
        return repositoryFlow(
            null,
            "getInstructors"
        ) {
            // A null result from switchIf becomes an empty list. A cached list of two instructors
            // where one has a null description triggers a remote fetch, but a null cached list
            // does not, because both checks then evaluate to false.
            instructorModel.courseInstructorDao.getInstructorsByCourseId(courseId)
                .switchIf(
                    ifConditionFlow = {
                        fetchCourseRemoteAndSave(courseId).getInstructors()
                    },
                    // Fetch remotely when the cached list is empty or lacks descriptions
                    conditionPredicate = { instructors ->
                        instructors?.isEmpty() == true || instructors?.any { it.description == null } ?: false
                    }
                ) ?: emptyList()
        }
    }

    /**
     * Saves the API course's instructors under courseId first, using an empty list when it has
     * none. It then returns whatever courseModel.saveCourse yields.
     */
    private suspend fun fetchCourseRemoteAndSave(courseId: Long): Course {
        return client.getCourse(courseId).let { apiCourse ->
            instructorModel.save(
                courseId,
                apiCourse.instructors ?: emptyList()
            )

            courseModel.saveCourse(apiCourse)
        }
    }
}
