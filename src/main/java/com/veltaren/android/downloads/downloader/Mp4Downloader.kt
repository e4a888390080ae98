/*
 * Handles video assets that have neither an HLS nor a DASH URL. The URI comes from the best
 * available video for the quality saved in SecurePreferences, and the downloaded file is recorded
 * as the mp4 path. Downloads are resumable.
 */
package com.veltaren.android.downloads.downloader

import android.net.Uri
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.Asset
import com.veltaren.android.extensions.getVideoDownloadQuality
import java.io.File

class Mp4Downloader(
    private val uriDownloader: UriDownloader,
    private val securePreferences: SecurePreferences,
) : AbstractDefaultDownloader() {

    override fun supports(asset: Asset): Boolean {
        // A video with either streaming URL is rejected here.
        return asset.isVideo() && asset.hlsUrl == null && asset.getDashUrl() == null
    }

    override fun toDownloadPaths(downloadedFile: File): DownloadPaths {
        return DownloadPaths(
            mp4 = downloadedFile
        )
    }

    override fun isResumable(): Boolean {
        return true
    }

    override fun getUriDownloader(): UriDownloader {
        return uriDownloader
    }

    override fun toUri(asset: Asset): Uri? {
        // The preference is read on every call, so a changed quality setting applies to the next
        // download. A null video yields a null URI.
        val quality = securePreferences.getVideoDownloadQuality()
        return asset.getBestAvailableVideo(quality)?.uri
    }
}
