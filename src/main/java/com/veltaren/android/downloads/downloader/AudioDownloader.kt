/*
 * Gives AbstractDefaultDownloader its audio-specific pieces: it accepts audio assets, builds the
 * URI from the asset's audio URL and stores the result as the audio path, and it is resumable.
 */
package com.veltaren.android.downloads.downloader

import android.net.Uri
import com.veltaren.android.data.model.Asset
import java.io.File

class AudioDownloader(private val uriDownloader: UriDownloader) : AbstractDefaultDownloader() {

    override fun supports(asset: Asset): Boolean {
        return asset.isAudio()
    }

    override fun toDownloadPaths(downloadedFile: File): DownloadPaths {
        return DownloadPaths(
            audio = downloadedFile
        )
    }

    override fun isResumable(): Boolean {
        return true
    }

    override fun getUriDownloader(): UriDownloader {
        return uriDownloader
    }

    /**
     * Yields null when the asset has no audio URL.
     */
    override fun toUri(asset: Asset): Uri? {
        return asset.audioUrl()?.let { audioUrl ->
            Uri.parse(audioUrl)
        }
    }
}
