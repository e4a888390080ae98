package com.veltaren.android.downloads.downloader

/** Receives download progress as a fraction from 0 to 1. */
interface DownloadProgressListener {
    fun onProgress(progress: Float)
}
