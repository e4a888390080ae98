package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.ZombieDownload

@Dao
abstract class ZombieDownloadDao : StandardDao<ZombieDownload>() {
    abstract suspend fun deleteAll()

    abstract suspend fun findByAssetId(assetId: Long): List<ZombieDownload>

    abstract suspend fun count3(): Int
}
