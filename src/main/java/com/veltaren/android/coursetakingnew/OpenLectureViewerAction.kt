/*
 * Opens the lecture viewer. Inside the given scope, it logs a page view, marks the view model's
 * viewer flag as open, then expands the bottom sheet.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.material.BottomSheetScaffoldState
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenLectureViewerAction(
    private val scope: CoroutineScope,
    private val activity: NewCourseTakingActivity,
    private val lectureViewState: BottomSheetScaffoldState
) : () -> Unit {

    @Suppress("OPT_IN_USAGE")
    override fun invoke() {
        scope.launch {
            EventTracker.trackPage(PageKeys.CourseTakingCurriculumItemRefresh)
            // The flag is set before the suspending expand() animation, so observers see the
            // viewer as open from its start.
            activity.courseTakingViewModel.isLectureViewerOpen.value = true
            lectureViewState.bottomSheetState.expand()
        }
    }
}
