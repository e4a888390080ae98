/*
 * Queues an asset for download by saving the queue item and resetting the asset to QUEUED with
 * zero progress. Both writes run in one Room transaction, so a failure in either rolls back both.
 */
package com.veltaren.android.data.dao

import androidx.room.withTransaction
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadQueueItem
import com.veltaren.android.data.model.DownloadState

class DownloadQueueModel(
    val db: StudentDatabase,
    val downloadQueueDao: DownloadQueueDao,
    val assetModel: AssetModel
) : StandardAbstractModel<DownloadQueueItem, DownloadQueueItem>() {

    override val dao: StandardDao<DownloadQueueItem>
        get() = downloadQueueDao

    override val database: StudentDatabase
        get() = db

    suspend fun insertDownload(asset: Asset, item: DownloadQueueItem) {
        // The base model gets this dao and database through the overrides above; the transaction
        // keeps the queue and the asset's state in step.
        db.withTransaction {
            this@DownloadQueueModel.saveWithoutAssociations(item)
            asset.downloadState = DownloadState.QUEUED
            asset.downloadProgress = 0
            assetModel.saveWithoutAssociations(asset)
        }
    }
}
