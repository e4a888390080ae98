/*
 * Cancels a chapter's downloads through the view model and shows how many were cancelled in a
 * snackbar. Because it is a suspending function of a coroutine scope, callers launch it like a
 * lambda.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import android.content.Context
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope

class CancelChapterDownloadsAction(
    private val courseTakingViewModel: CourseTakingViewModel,
    private val chapter: CurriculumChapter,
    private val showSnackbar: (String) -> Unit,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadsCancelled =
            courseTakingViewModel.cancelChapterDownloadsAsync(chapter).await()
        // The count both picks the plural form and fills the message's placeholder, so a count of
        // 1 and a count of 3 can read differently.
        val downloadCancelledMessage = context.resources.getQuantityString(
            R.plurals.cancel_download_arg,
            downloadsCancelled,
            downloadsCancelled
        )
        showSnackbar(downloadCancelledMessage)
    }
}
