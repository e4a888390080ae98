package com.veltaren.android.download

import com.veltaren.android.data.model.Asset

/**
 * The lecture download queue as the screens and media creators use it.
 */
interface IDownloadManager {

    /** Schedules the download worker again when queued downloads are waiting. */
    fun considerResumingDownloads()

    /** Takes the asset out of the queue and drops what was downloaded of it. */
    fun cancelDownload(asset: Asset)

    /** Whether the asset can be played from the device. */
    fun getOfflineStatus(asset: Asset?): OfflineStatus
}
