/*
 * Starts the downloads for a chapter through the view model, waits for how many were started, and
 * shows that count in a snackbar.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import android.content.Context
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope

class DownloadChapterAction(
    private val courseTakingViewModel: CourseTakingViewModel,
    private val chapter: CurriculumChapter,
    private val showSnackbar: (String) -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadsStarted =
            courseTakingViewModel.downloadChapterAsync(chapter).await()
        // This uses the same download-started plural as the single-lecture action, so both report
        // their counts in the same wording. With a count of 0, the device locale's quantity rules
        // pick the form.
        val downloadStartedMessage = context.resources.getQuantityString(
            R.plurals.download_started_arg,
            downloadsStarted,
            downloadsStarted
        )
        showSnackbar(downloadStartedMessage)
    }
}
