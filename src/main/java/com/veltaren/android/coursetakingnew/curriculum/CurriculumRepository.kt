package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.model.Lecture
import kotlinx.coroutines.flow.Flow

/**
 * The curriculum of the course being taken.
 */
interface CurriculumRepository {
    suspend fun fetchCurriculum(courseId: Long): Flow<Resource<Curriculum>>

    /** The current curriculum with [lecture] in place of the entry of the same id; null when none is loaded. */
    suspend fun updateLecture(lecture: Lecture): Curriculum?
}
