/*
 * Presents a file lecture as a dialog asking whether to download the lecture's file. Its OK button
 * is a FileDownloadClickListener, which does the download, and Cancel just closes the dialog.
 * newInstance writes the lecture id into the arguments through
 * AbstractLectureFragment.putLectureId.
 */
package com.veltaren.android.coursetaking.nonvideo.file

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.veltaren.android.coursetaking.nonvideo.AbstractNonVideoLectureFragment
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.ufg.R

class FileLectureFragment : AbstractNonVideoLectureFragment() {

    override val headerText: String
        get() = getString(R.string.open_file)

    override fun openLecture(lecture: Lecture) {
        // No dialog is shown while the fragment is detached, since the builder needs a context.
        val context = context ?: return
        val fileName = lecture.getAssetSync()?.fileName
        // fileName is null when the asset is missing.
        val message = getString(R.string.file_download_confirmation_text, fileName, lecture.contextInfo)
        AlertDialog.Builder(context)
            .setTitle(R.string.information)
            .setMessage(message)
            .setPositiveButton(
                R.string.ok,
                FileDownloadClickListener(this, lecture, context)
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        fun newInstance(lectureId: LectureUniqueId) = FileLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
