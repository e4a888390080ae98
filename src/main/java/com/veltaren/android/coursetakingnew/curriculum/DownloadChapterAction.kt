/*
 * Starts downloading a whole curriculum chapter when invoked as a (CurriculumChapter) -> Unit
 * callback. The work runs in a coroutine on the given scope, so the snackbar appears only after
 * the view model's deferred count completes.
 */
package com.veltaren.android.coursetakingnew.curriculum

import android.content.Context
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadChapterAction(private val scope: CoroutineScope,
                                     private val viewModel: CourseTakingViewModel,
                                     private val showSnackbar: (String) -> Unit,
                                     private val context: Context) : (CurriculumChapter) -> Unit {

    override fun invoke(chapter: CurriculumChapter) {
        scope.launch {
            // Number of lecture downloads that were started for the chapter
            val count = viewModel.downloadChapterAsync(chapter).await()
            // count is passed twice: first to choose the plural wording for that number, then as
            // the value filled into the message.
            val message = context.resources.getQuantityString(R.plurals.download_started_arg, count, count)
            showSnackbar(message)
        }
    }
}
