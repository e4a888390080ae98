/*
 * Looks up zombie download records by asset id through the DAO. It also clears the inherited cache
 * together with the table when everything is deleted.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.ZombieDownload

class ZombieDownloadModel(@JvmField val db: StudentDatabase, override val dao: ZombieDownloadDao) : StandardAbstractModel<ZombieDownload, ZombieDownload>() {

    override val database: StudentDatabase
        get() = db

    public suspend fun deleteAll() {
        dao.deleteAll()
        // The cache is emptied after the table delete so removed rows are not served from memory
        // afterwards.
        cache.clear()
    }

    public suspend fun fetchZombieDownloadByAssetId(assetId: Long): ZombieDownload? {
        val query = dao.findByAssetId(assetId) // Executes the Query
        // When several rows share the asset id, only the first one returned is used, and an empty
        // result gives null.
        return query.firstOrNull()
    }

    public suspend fun zombieDownloadsAvailable(assetId: Long): Boolean {
        return dao.findByAssetId(assetId).isNotEmpty()
    }
}
