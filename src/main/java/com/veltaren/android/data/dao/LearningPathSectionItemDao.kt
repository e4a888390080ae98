package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.LearningPathSectionItem

@Dao
abstract class LearningPathSectionItemDao : StandardDao<LearningPathSectionItem>() {
    abstract suspend fun getBySectionId(sectionId: Long): List<LearningPathSectionItem>
}
