package com.veltaren.android.downloads.downloader

import java.io.File

/**
 * After the download is finished, download is persisted in a directory in local storage, using
 * the [DownloadDirectorySource]. The directory may contain multiple files for different formats of
 * the asset (Example: article, audio, video), therefore, this class captures all the paths of downloaded file.
 *
 * [mp4] - path to downloaded video file in .mp4 format.
 *
 * [audio] - path to downloaded audio file.
 *
 * [article] - path to downloaded article file in .html format.
 *
 * [presentation] - paths to downloaded presentation files. The list can be empty.
 *
 * [ebook] - path to downloaded ebook file.
 *
 * [extra] - extra files downloaded for the asset. The list can be empty.
 */
data class DownloadPaths(
    val mp4: File? = null,
    val audio: File? = null,
    val article: File? = null,
    val presentation: List<File> = emptyList(),
    val ebook: File? = null,
    val extra: List<File> = emptyList(),
)
