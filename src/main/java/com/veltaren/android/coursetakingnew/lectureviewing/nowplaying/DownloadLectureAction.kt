/*
 * Starts the download of one lecture by its composite id. After the view model's deferred result
 * completes, it reports the number of downloads started in a snackbar.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import android.content.Context
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope

class DownloadLectureAction(
    private val courseTakingViewModel: CourseTakingViewModel,
    private val id: LectureCompositeId,
    private val showSnackbar: (String) -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadsStarted =
            courseTakingViewModel.downloadLectureAsync(id).await()
        // downloadsStarted is passed twice because the first chooses the plural quantity and the
        // second is put into the string's format placeholder.
        val downloadStartedMessage = context.resources.getQuantityString(
            R.plurals.download_started_arg,
            downloadsStarted,
            downloadsStarted
        )
        showSnackbar(downloadStartedMessage)
    }
}
