package com.veltaren.android.downloads

import java.io.File

/**
 * Where downloads live on disk: one directory per asset id under the final download folder, with
 * partial files kept under the tmp download folder until they are complete.
 */
interface DownloadDirectorySource {
    fun getFinalDownloadFolder(): File

    fun getTmpDownloadFolder(): File

    /** The asset's directory in the final download folder; it is not created. */
    fun getAssetDownloadDirectory(assetId: Long): File = File(getFinalDownloadFolder(), assetId.toString())

    /** The asset's directory in the final download folder, created if missing. */
    fun getAssetDirectory(assetId: Long): File = getAssetDownloadDirectory(assetId).apply { mkdirs() }

    /** The file a download of [path] is written into while in progress (tmp folder). */
    fun getFile(contentId: Long, path: String): File =
        File(File(getTmpDownloadFolder(), contentId.toString()).apply { mkdirs() }, path)

    /** The file a finished download of [path] is moved to (final folder). */
    fun getTempFile(contentId: Long, path: String): File = File(getAssetDirectory(contentId), path)
}
