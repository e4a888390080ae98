package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.LearningPathResource

@Dao
abstract class LearningPathResourceDao : StandardDao<LearningPathResource>() {
    abstract suspend fun update(entity: LearningPathResource)
}
