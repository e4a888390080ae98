package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.LearningPathFolder

@Dao
abstract class LearningPathFolderDao : StandardDao<LearningPathFolder>() {
    abstract suspend fun getAll(): List<LearningPathFolder>

    abstract suspend fun deleteAll()
}
