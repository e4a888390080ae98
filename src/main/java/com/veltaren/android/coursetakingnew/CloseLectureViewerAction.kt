/*
 * Logs a page view, then collapses the lecture viewer's bottom sheet. Instances act as plain
 * no-argument callbacks.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.material.BottomSheetScaffoldState
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseLectureViewerAction(
    private val scope: CoroutineScope,
    private val lectureViewState: BottomSheetScaffoldState
) : () -> Unit {

    @Suppress("OPT_IN_USAGE")
    override fun invoke() {
        EventTracker.trackPage(PageKeys.CourseTakingRefresh)
        // collapse() suspends while the sheet animates, so it runs in the given scope. Tracking
        // happens synchronously before it starts.
        scope.launch {
            lectureViewState.bottomSheetState.collapse()
        }
    }
}
