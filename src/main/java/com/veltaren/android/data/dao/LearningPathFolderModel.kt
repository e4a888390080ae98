package com.veltaren.android.data.dao

import androidx.room.withTransaction
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.LearningPathFolder

/**
 * The stored learning path folders; a fresh list from the API replaces the stored one.
 */
class LearningPathFolderModel(
    override val database: StudentDatabase,
    override val dao: LearningPathFolderDao
) : StandardAbstractModel<LearningPathFolder, LearningPathFolder>() {

    // Sort order follows the list position, so the stored folders read back in the order given.
    suspend fun saveFolders(folders: List<LearningPathFolder>): List<LearningPathFolder> =
        database.withTransaction {
            dao.deleteAll()
            cache.clear()
            saveAllEntities(folders, emptyList()) {
                it.forEachIndexed { index, folder -> folder.sortOrder = index }
            }
        }
}
