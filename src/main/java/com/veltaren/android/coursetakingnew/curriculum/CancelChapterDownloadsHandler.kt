/*
 * Cancels one chapter's downloads on a coroutine and shows a snackbar worded by how many were
 * removed. Invoking it only launches the work in the supplied scope and returns at once, so the
 * snackbar appears after the cancellation finishes.
 */
package com.veltaren.android.coursetakingnew.curriculum

import android.content.Context

import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.ufg.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelChapterDownloadsHandler(
    private val scope: CoroutineScope,
    private val viewModel: CourseTakingViewModel,
    private val showSnackbar: (String) -> Unit,
    private val context: Context
) : (CurriculumChapter) -> Unit {
    override fun invoke(chapter: CurriculumChapter) {
        scope.launch {
            val deletedCount = viewModel.cancelChapterDownloadsAsync(chapter).await()
            // deletedCount both selects the plural form and fills its argument, so a count of 1
            // and a count of 3 get different wordings.
            val message = context.resources.getQuantityString(
                R.plurals.cancel_download_arg,
                deletedCount,
                deletedCount
            )
            showSnackbar(message)
        }
    }
}
