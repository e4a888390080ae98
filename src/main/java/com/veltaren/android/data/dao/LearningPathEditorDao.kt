/*
 * Declares editor storage operations keyed by learning path id: delete, fetch for one or several
 * paths, and bulk insert.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.LearningPathEditor

abstract class LearningPathEditorDao {

    abstract suspend fun deleteById(learningPathId: Long)

    abstract suspend fun getListById(learningPathId: Long): List<LearningPathEditor>

    /**
     * Batch form of getListById that covers many paths in one call.
     */
    abstract suspend fun getListByIds(learningPathIds: LongArray): List<LearningPathEditor>

    /** Inserts the editors and returns their row ids. */
    abstract suspend fun insertAll(editors: Collection<LearningPathEditor>): LongArray
}
