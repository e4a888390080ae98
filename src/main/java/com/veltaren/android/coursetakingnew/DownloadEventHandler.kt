/*
 * Turns curriculum change events into fresh download progress maps for the view model, always
 * publishing a new DownloadProgressState rather than editing the current one. A progress event
 * rewrites one lecture's entry as downloading, and a download change resets the listed lectures
 * and then refreshes the course download status.
 */
package com.veltaren.android.coursetakingnew

import androidx.lifecycle.viewModelScope
import com.veltaren.android.coursetakingnew.curriculum.DownloadProgressState
import com.veltaren.android.coursetakingnew.curriculum.Progress
import com.veltaren.android.dao.model.CurriculumChangeEvent
import com.veltaren.android.dao.model.DownloadChangeEvent
import com.veltaren.android.dao.model.DownloadProgressEvent
import com.veltaren.android.data.model.DownloadState
import kotlinx.coroutines.launch

/**
 * Handles [CurriculumChangeEvent] from the curriculum manager.
 *
 * - [DownloadChangeEvent]: updates per-lecture [Progress] in [DownloadProgressState]
 * - [DownloadProgressEvent]: updates a single lecture's download progress
 */
internal class DownloadEventHandler(
    private val viewModel: CourseTakingViewModel,
) : (CurriculumChangeEvent) -> Unit {

    override fun invoke(event: CurriculumChangeEvent) {
        when (event) {
            is DownloadChangeEvent -> {
                // Copying into a mutable map keeps the entries of lectures not named in the event,
                // so only the listed ids are overwritten.
                val newMap = viewModel.downloadProgressState.value.progress.toMutableMap()
                event.items.forEach { item ->
                    val compositeId = item.lecture.compositeId

                    // Percent is set to 0f for every reported state, including finished ones; only
                    // progress events carry a nonzero percent.
                    newMap[compositeId] = Progress(percentComplete = 0f, downloadState = item.downloadState)
                }
                viewModel.downloadProgressState.value = DownloadProgressState(progress = newMap)

                // Update the course's download status
                viewModel.viewModelScope.launch {
                    // Runs in the view model scope after the new map has been published, and is
                    // cancelled along with that scope.
                    viewModel.updateCourseDownloadStatus(viewModel.courseId)
                }
            }

            is DownloadProgressEvent -> {
                val newMap = viewModel.downloadProgressState.value.progress.toMutableMap()
                newMap[event.compositeId] = Progress(
                    percentComplete = event.progress,
                    downloadState = DownloadState.DOWNLOADING,
                )
                viewModel.downloadProgressState.value = DownloadProgressState(progress = newMap)
            }
        }
    }
}
