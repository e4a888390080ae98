package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.LearningPath

@Dao
abstract class LearningPathDao : StandardDao<LearningPath>() {
    abstract suspend fun update(learningPath: LearningPath)

    abstract suspend fun deleteAll()

    abstract suspend fun getEnrolledPaths(): List<LearningPath>

    abstract suspend fun getEnrolledPage(limit: Int): List<LearningPath>

    abstract suspend fun getPublishedPage(limit: Int): List<LearningPath>
}
