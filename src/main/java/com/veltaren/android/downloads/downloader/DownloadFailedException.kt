package com.veltaren.android.downloads.downloader

/** A download that cannot start, such as a DASH download whose DRM licence could not be had. */
class DownloadFailedException : Exception()
