/*
 * Removes one lecture's download on a coroutine and shows a snackbar worded by the count the view
 * model returns. Invoking it only launches the work in the supplied scope and returns at once; the
 * snackbar follows once the deletion completes.
 */
package com.veltaren.android.coursetakingnew.curriculum

import android.content.Context

import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.ufg.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteLectureDownloadHandler(
    private val scope: CoroutineScope,
    private val viewModel: CourseTakingViewModel,
    private val showSnackbar: (String) -> Unit,
    private val context: Context
) : (LectureCompositeId) -> Unit {
    override fun invoke(id: LectureCompositeId) {
        scope.launch {
            val deletedCount = viewModel.deleteLectureDownloadAsync(id).await()
            // deletedCount both chooses the plural form and fills its argument, so 1 and 3 give
            // different wordings.
            val message = context.resources.getQuantityString(
                R.plurals.remove_download_arg,
                deletedCount,
                deletedCount
            )
            showSnackbar(message)
        }
    }
}
