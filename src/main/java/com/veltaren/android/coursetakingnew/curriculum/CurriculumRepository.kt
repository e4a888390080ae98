package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.dao.model.Curriculum
import kotlinx.coroutines.flow.Flow

/**
 * The curriculum of the course being taken.
 */
interface CurriculumRepository {
    suspend fun fetchCurriculum(courseId: Long): Flow<Resource<Curriculum>>
}
