/*
 * Deletes one lecture's download, chosen by its composite id, through the view model. Once the
 * deferred result arrives, it shows the returned count in a snackbar.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import android.content.Context
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope

class DeleteLectureDownloadAction(
    private val courseTakingViewModel: CourseTakingViewModel,
    private val id: LectureCompositeId,
    private val showSnackbar: (String) -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends until the view model finishes. If that deferred fails, the exception
        // propagates and no snackbar appears.
        val downloadsDeleted =
            courseTakingViewModel.deleteLectureDownloadAsync(id).await()
        val downloadDeletedMessage = context.resources.getQuantityString(
            R.plurals.remove_download_arg,
            downloadsDeleted,
            downloadsDeleted
        )
        showSnackbar(downloadDeletedMessage)
    }
}
