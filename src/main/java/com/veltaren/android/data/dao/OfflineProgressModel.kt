/*
 * Supplies the database and the offline progress DAO to StandardAbstractModel, whose dao getter
 * returns that same DAO instance typed as StandardDao.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.OfflineProgress

class OfflineProgressModel(
    db: StudentDatabase,
    dao: OfflineProgressDao
) : StandardAbstractModel<OfflineProgress, OfflineProgress>() {
    override val database: StudentDatabase = db
    val offlineProgressDao: OfflineProgressDao = dao
    override val dao: StandardDao<OfflineProgress> get() = offlineProgressDao
}
