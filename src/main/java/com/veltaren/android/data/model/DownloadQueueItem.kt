/*
 * Records one queued asset download and the temporary path it writes to. Equality and hashing rest
 * on id alone.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.core.SimpleEntity

@JsonAutoDetect
class DownloadQueueItem(override var id: Long = 0, var assetId: Long = -1, var tempPath: String): SimpleEntity<DownloadQueueItem> {

    constructor(assetId: Long, tempPath: String) : this(0, assetId, tempPath)

    /**
     * Takes other's assetId unless it is -1, and always takes its tempPath. The ids are not
     * compared.
     */
    override fun updateNotNull(other: DownloadQueueItem) {
        if (this === other) return
        if (other.assetId != -1L) { assetId = other.assetId}
        tempPath = other.tempPath
    }

    /**
     * Items with the same id are equal even when assetId or tempPath differ, so two items both
     * built with id 0 compare equal.
     */
    override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (javaClass != other?.javaClass) return false

         other as DownloadQueueItem

         if (id != other.id) return false

         return true
    }

    override fun hashCode(): Int {
         return id.hashCode()
    }

    override fun toString(): String {
        return "DownloadQueueItem(id=$id, assetId=$assetId, tempPath=$tempPath)"
    }


}
