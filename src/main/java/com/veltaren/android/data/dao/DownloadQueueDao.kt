package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.DownloadQueueItem

@Dao
abstract class DownloadQueueDao : StandardDao<DownloadQueueItem>() {
    abstract suspend fun count2(): Int

    abstract suspend fun getAll(): List<DownloadQueueItem>

    abstract suspend fun getFirst(): DownloadQueueItem?

    abstract suspend fun getByAssetId(assetId: Long): DownloadQueueItem?
}
