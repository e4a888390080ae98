/*
 * Recomputes the course download summary when a download of this view model's course finishes.
 */
package com.veltaren.android.coursetakingnew

import androidx.lifecycle.viewModelScope
import com.veltaren.android.downloads.DownloadEvent
import kotlinx.coroutines.launch

internal class CourseDownloadedHandler(
    private val viewModel: CourseTakingViewModel
) : (DownloadEvent) -> Unit {
    override fun invoke(event: DownloadEvent) {
        if (event.compositeId.courseId == viewModel.courseId &&
            event is DownloadEvent.Downloaded
        ) {
            // The recompute suspends, so it is launched in the view model's scope and cancelled
            // with it.
            viewModel.viewModelScope.launch {
                viewModel.updateCourseDownloadStateAsync()
            }
        }
    }
}
