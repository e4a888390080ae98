/*
 * Measures storage for the download features: used space on the data partition and on a second
 * external files directory, bytes held in the encrypted and HLS download folders, and usable space
 * left. The second entry of getExternalFilesDirs is treated as the card. The SD-card preference
 * then picks which external root counts as the download directory, by whether DownloadManager's
 * final download folder lies under it. The three lazy values are computed once per instance, on
 * first read. Errors while sizing are logged, except IllegalArgumentException, and give 0.
 */
package com.veltaren.android.account

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.veltaren.android.core.extensions.getExternalFilesDirCompat
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.extensions.isSdCardDownloadEnabled
import timber.log.Timber
import java.io.File
import java.text.StringCharacterIterator
import javax.inject.Inject

class DeviceStorageUtil @Inject constructor(val context: Context, val securePreferences: SecurePreferences) {

    /**
     * Used bytes are total blocks minus available blocks, each multiplied by the block size. For
     * example, 1000 blocks of 4096 bytes with 250 available gives 750 × 4096 = 3,072,000.
     */
    val totalUsedDeviceStorage: Lazy<Long> = lazy {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        val total = stat.blockCountLong * stat.blockSizeLong
        val available = stat.availableBlocksLong * stat.blockSizeLong
        total - available
    }

    val totalUsedSdCardStorage: Lazy<Long> = lazy {
        // Index 1 is taken as the card. getOrNull covers a device with a single directory, and the
        // null check covers a volume that is listed but unavailable.
        if (context.getExternalFilesDirs(null).getOrNull(1) != null) {
            try {
                val stat = StatFs(context.getExternalFilesDirs(null)[1].absolutePath)
                val total = stat.blockCountLong * stat.blockSizeLong
                val available = stat.availableBlocksLong * stat.blockSizeLong
                total - available
            } catch (e: Exception) {
                // IllegalArgumentException, which StatFs throws for a path it cannot stat, is
                // dropped without logging; any other error is logged.
                if (e !is IllegalArgumentException) {
                    Timber.e(e)
                }
                0L
            }
        } else {
            0L
        }
    }

    val udemySdCardStorage: Lazy<Long> = lazy {
        if (hasExternalStorage()) {
            try {
                val downloadDir = getExistingDownloadDirectory()

                if (downloadDir != null) {
                    // Only the encrypted and HLS folders under the chosen root are summed, not the
                    // whole root.
                    val encryptedSizeBytes = getDirectorySize("${downloadDir.absolutePath}/udemy-final-downloads/encrypted")
                    val hlsSizeBytes = getDirectorySize("${downloadDir.absolutePath}/hls-downloads")

                    encryptedSizeBytes + hlsSizeBytes
                } else {
                    0L
                }
            } catch (e: Exception) {
                if (e !is IllegalArgumentException) {
                    Timber.e(e)
                }
                // The download folders are re-initialised after a failure, so later reads can find
                // them.
                DownloadManager.initDownloadFolders(context)
                0L
            }
        } else {
            0L
        }
    }

    fun getUsableInternalSpace(): Long {
        // Usable space counts only what this app may still write, which can be less than the free
        // space StatFs reports.
        return File(context.getExternalFilesDirCompat(null).toString()).usableSpace
    }

    fun getUsableExternalSpace(): Long {
        return if (context.getExternalFilesDirs(null).getOrNull(1) != null) {
            File(context.getExternalFilesDirs(null)[1].toString()).usableSpace
        } else {
            0
        }
    }

    /**
     * This is true whenever a second entry exists, even if that entry is null.
     */
    fun hasExternalStorage() = context.getExternalFilesDirs(null).size >= 2

    fun getDownloadDirectory(): File {
        // With no card or the preference off, this picks the root that contains the final download
        // folder; otherwise it picks the first root that does not. first throws
        // NoSuchElementException when no root matches.
        val downloadDir = if (!hasExternalStorage() || !securePreferences.isSdCardDownloadEnabled()) {
            context.getExternalFilesDirs(null).first {
                DownloadManager.getFinalDownloadFolder().absolutePath.contains(it.absolutePath)
            }
        } else {
            if (securePreferences.isSdCardDownloadEnabled()) {
                context.getExternalFilesDirs(null).first {
                    DownloadManager.getFinalDownloadFolder().absolutePath.contains(it.absolutePath).not()
                }
            } else {
                null
            }
        }

        return downloadDir ?: DownloadManager.getFinalDownloadFolder()
    }

    fun getExistingDownloadDirectory(): File? {
        return if (DownloadManager.getFinalDownloadFolder().exists()) {
            // Unlike getDownloadDirectory, this returns the root that contains the final folder
            // when the card is enabled, and the root that does not contain it when a card exists
            // but is disabled.
            if (hasExternalStorage() && securePreferences.isSdCardDownloadEnabled()) {
                context.getExternalFilesDirs(null).first {
                    DownloadManager.getFinalDownloadFolder().absolutePath.contains(it.absolutePath)
                }
            } else {
                if (hasExternalStorage()) {
                    context.getExternalFilesDirs(null).first {
                        DownloadManager.getFinalDownloadFolder().absolutePath.contains(it.absolutePath).not()
                    }
                } else {
                    null
                }
            }
        } else {
            // This is null when the final folder does not exist yet, so udemySdCardStorage reports
            // 0.
            null
        }
    }

    fun getAppAndDownloadsSize(): Long {
        return try {
            val packageName = context.packageName
            // sourceDir is the installed base APK, and its file length is counted as the app size.
            val apkSize = File(
                context.packageManager.getApplicationInfo(
                    packageName,
                    0
                ).sourceDir
            ).length()

            // getDownloadDirectory is called once per folder; both folder sizes are added to the
            // APK size.
            val encryptedSizeBytes = getDirectorySize("${getDownloadDirectory().absolutePath}/udemy-final-downloads/encrypted")
            val hlsSizeBytes = getDirectorySize("${getDownloadDirectory()}/hls-downloads")

            apkSize + encryptedSizeBytes + hlsSizeBytes
        } catch (e: Exception) {
            if (e !is IllegalArgumentException) {
                Timber.e(e)
            }
            DownloadManager.initDownloadFolders(context)
            0L
        }
    }

    companion object {
        fun getDirectorySize(path: String): Long {
            // walkTopDown visits the root and every nested entry, so directory entries add their
            // own length alongside their files. A missing path yields 0.
            return File(path).walkTopDown().fold(0L, { acc, file ->
                acc + file.length()
            })
        }

        /**
         * Only regular-file lengths are summed, recursively. A null listFiles result, for an
         * unreadable or missing directory, counts as empty.
         */
        fun getTotalSize(file: File): Long {
            if (file.isFile) {
                return file.length()
            } else {
                var size = 0L
                for (childFile in file.listFiles().orEmpty()) {
                    size += if (childFile.isFile) childFile.length() else getTotalSize(childFile)
                }
                return size
            }
        }

        fun formatBytes(bytes: Long): String {
            val unit = 1000
            // Values from -999 to 999 are printed as whole bytes.
            if (-unit < bytes && bytes < unit) return "$bytes B"
            var bytesChanged = bytes
            val ci = StringCharacterIterator("kMGTPE")
            // Each pass divides by 1000 and moves one prefix along. The 999,950 limit stops the
            // later division by 1000.0 from printing 1000.0. For example, 1,234,567 takes one pass
            // to 1234 with the M prefix, which prints "1.2 MB", while 5000 takes no pass and
            // prints "5.0 kB".
            while (bytesChanged <= -999950 || bytesChanged >= 999950) {
                bytesChanged /= unit
                ci.next()
            }
            return String.format("%.1f %cB", bytesChanged / 1000.0f, ci.current())
        }
    }
}
