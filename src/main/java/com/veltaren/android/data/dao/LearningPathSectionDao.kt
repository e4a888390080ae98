package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.LearningPathSection

@Dao
abstract class LearningPathSectionDao : StandardDao<LearningPathSection>() {
    abstract suspend fun deleteByLearningPathId(learningPathId: Long)

    abstract suspend fun findByLearningPathId(learningPathId: Long): List<LearningPathSection>

    abstract suspend fun findByCoursePortionId(coursePortionId: Long): LearningPathSection?
}
