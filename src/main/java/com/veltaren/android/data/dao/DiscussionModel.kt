/*
 * Persists Discussion records through the DAO and the base model, saving them without associations
 * and clearing the inherited cache after a bulk delete.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Discussion

class DiscussionModel(
    override val database: StudentDatabase,
    override val dao: DiscussionDao
) : StandardAbstractModel<Discussion, Discussion>() {

    suspend fun deleteAll() {
        dao.deleteAll()
        // Without this, cached entries would outlive the deleted rows.
        cache.clear()
    }

    suspend fun save(model: Discussion) {
        saveWithoutAssociations(model)
    }

    suspend fun saveAll(models: List<Discussion>) {
        saveAllWithoutAssociations(models)
    }
}
