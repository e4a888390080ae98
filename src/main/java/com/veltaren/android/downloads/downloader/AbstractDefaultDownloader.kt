package com.veltaren.android.downloads.downloader

import android.net.Uri
import com.veltaren.android.data.model.Asset
import java.io.File

/**
 * A downloader for assets with a single remote media file: the file at [toUri] is fetched with
 * [getUriDownloader], stored obfuscated, and mapped with [toDownloadPaths].
 */
abstract class AbstractDefaultDownloader : AssetDownloader {

    abstract fun toDownloadPaths(downloadedFile: File): DownloadPaths

    abstract fun isResumable(): Boolean

    abstract fun getUriDownloader(): UriDownloader

    abstract fun toUri(asset: Asset): Uri?

    override suspend fun downloadAsset(asset: Asset, progressListener: DownloadProgressListener): DownloadPaths {
        val uri = toUri(asset) ?: throw IllegalStateException("No download url for asset ${asset.id}")
        val file = getUriDownloader().downloadUri(asset.id, uri, true, progressListener)
        return toDownloadPaths(file)
    }
}
