/*
 * Callback that starts downloading a single lecture by id, then shows a snackbar with the count of
 * downloads started, using the same plural resource as chapter downloads.
 */
package com.veltaren.android.coursetakingnew.curriculum

import android.content.Context
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadLectureAction(private val scope: CoroutineScope,
                                     private val viewModel: CourseTakingViewModel,
                                     private val showSnackbar: (String) -> Unit,
                                     private val context: Context) : (LectureCompositeId) -> Unit {

    override fun invoke(id: LectureCompositeId) {
        // Runs on the caller's scope, so await suspends without blocking, and no snackbar is shown
        // if the scope is cancelled first.
        scope.launch {
            val count = viewModel.downloadLectureAsync(id).await()
            val message = context.resources.getQuantityString(R.plurals.download_started_arg, count, count)
            showSnackbar(message)
        }
    }
}
