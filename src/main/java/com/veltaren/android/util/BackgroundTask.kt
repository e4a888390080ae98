/*
 * Runs one of three maintenance jobs chosen by type, casting target to what that job needs: an
 * AppUpgrade for types 0 and 1, and a possibly null user id string for any other type. Type 0
 * renames or deletes lecture image files using the lecture table. Type 1 records download root
 * folders in secure preferences. The fallback job updates the Branch identity preference.
 */
package com.veltaren.android.util

import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.helper.L
import com.veltaren.android.core.context.getApplicationContext
import io.branch.referral.PrefHelper
import java.io.File

class BackgroundTask(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Prefix lecture images with their course id and delete orphan ones
            0 -> {
                val base: AppUpgrade = target as AppUpgrade
                val folder = DownloadManager.lectureImgDownloadFolder
                // walk() descends into subfolders too, and the isFile check skips directories;
                // renamed files are placed in the top lecture image folder.
                folder.walk().forEach {
                    if (it.isFile) {
                        // The lecture id is the text before the first dash, so "42-cover.jpg"
                        // gives 42; a first part that is not a number gives null, and the file is
                        // deleted.
                        val id = it.nameWithoutExtension.split("-")
                            .firstOrNull()?.toLongOrNull()
                        if (id == null) {
                            it.delete()
                        } else {
                            val studentDb = base.database.get()
                            val cursor = studentDb.query("SELECT courseId FROM lecture WHERE lectureId = $id", null)
                            cursor.use { _ ->
                                if (cursor.moveToFirst()) {
                                    val courseId = cursor.getLong(0)
                                    // Example: if lecture 42 belongs to course 7, "42-cover.jpg"
                                    // becomes "7-42-cover.jpg", keeping the whole old name after
                                    // the course prefix.
                                    val newFile = File(DownloadManager.lectureImgDownloadFolder, "$courseId-${it.name}")
                                    it.renameTo(newFile)
                                } else {
                                    // A lecture id with no matching row deletes the image.
                                    it.delete()
                                }
                            }
                        }

                    }
                }
            }

            // Reconstruct historical download folders
            1 -> {
                val base: AppUpgrade = target as AppUpgrade
                val model = base.assetModel.get()
                val assets = model.loadAllDownloadedAssetsSync()
                for (asset in assets) {
                    asset.offlinePathOfInterest?.toString()?.let { filePath ->
                        val paths = filePath.substringBefore("/${asset.id}/")
                        val downloadManager = base.downloadManager.get()
                        // add is true only for a folder not already in the set, so preferences are
                        // written only when the set grows, and the whole set is stored each time.
                        if (DownloadManager.historicalDownloadFolders.add(paths)) {
                            downloadManager.securePreferences.putStringSet(
                                "historical_download_folders",
                                DownloadManager.historicalDownloadFolders
                            )
                        }
                    }
                }
            }

            else -> {
                val userId = target as String?
                try {
                    val prefHelper = PrefHelper.getInstance(getApplicationContext())
                    if (userId != null) {
                        val mIdentity = prefHelper.getString("bnc_identity")
                        // Writes only when the stored identity differs, so repeat runs with the
                        // same id change nothing.
                        if (!userId.equals(mIdentity)) {
                            prefHelper.setString(
                                "bnc_identity",
                                userId
                            )
                        }
                    }

                } catch (ex: Exception){
                    // Errors are logged here and do not propagate out of run.
                    L.logException(ex)
                }
            }
        }
    }
}
