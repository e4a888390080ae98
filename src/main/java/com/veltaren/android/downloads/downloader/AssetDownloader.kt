package com.veltaren.android.downloads.downloader

import com.veltaren.android.data.model.Asset

/** Downloads the files of the assets it [supports]. */
interface AssetDownloader {
    fun supports(asset: Asset): Boolean

    suspend fun downloadAsset(asset: Asset, progressListener: DownloadProgressListener): DownloadPaths
}
