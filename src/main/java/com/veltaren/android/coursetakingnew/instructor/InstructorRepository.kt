package com.veltaren.android.coursetakingnew.instructor

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.data.model.Instructor
import kotlinx.coroutines.flow.Flow

/**
 * The instructors of a course, as a Flow of Resource so callers see loading, success and failure.
 */
interface InstructorRepository {
    suspend fun getInstructors(courseId: Long): Flow<Resource<List<Instructor>>>
}
