/*
 * Handles the OK tap on the file-download confirmation dialog. It enqueues the lecture's
 * completion, hands the asset's file URL to the system DownloadManager, shows a notice that the
 * file was queued and makes the fragment's start button unclickable.
 * FileLectureFragment.openLecture builds it with itself, the lecture and its context.
 */
package com.veltaren.android.coursetaking.nonvideo.file

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.ufg.R
import com.veltaren.android.worker.MarkLectureCompleteWorker

class FileDownloadClickListener(
    private val fragment: FileLectureFragment,
    private val lecture: Lecture,
    private val context: Context
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MarkLectureCompleteWorker.enqueueLectureCompletion(lecture, true)

        // Downloads a file to the user's device
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // With no asset or no download URL the method returns here, after completion was already
        // enqueued, so nothing is downloaded and no notice or button change follows.
        val fileUrl = lecture.getAssetSync()?.downloadUrl?.file ?: return
        val uri = Uri.parse(fileUrl)
        val request = DownloadManager.Request(uri)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(lecture.getAssetSync()?.title)
            .setDescription(lecture.getAssetSync()?.description)
        downloadManager.enqueue(request)
        AlertDialog.Builder(context)
            .setTitle(R.string.information)
            .setMessage(R.string.file_added_to_download_queue)
            .setPositiveButton(R.string.ok, null)
            .show()
        fragment.getStartedButton.isClickable = false
    }

}
