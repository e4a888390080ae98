package com.veltaren.android.data.dao

import com.veltaren.android.data.model.LearningPathEditor

abstract class LearningPathEditorDao {

    abstract suspend fun delete(id: Long)

    /**
     * Returns a list for a single id, so a lookup may yield no editors or several.
     */
    abstract suspend fun get(id: Long): List<LearningPathEditor>

    abstract suspend fun getAll(ids: LongArray): List<LearningPathEditor>

    /** Inserts the editors and returns their row ids. */
    abstract suspend fun insertAll(editors: Collection<LearningPathEditor>): LongArray
}
