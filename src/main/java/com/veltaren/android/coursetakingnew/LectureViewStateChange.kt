/*
 * Reacts to value changes of the lecture viewer's bottom sheet. When the sheet becomes Collapsed,
 * it logs a minimize event tagged with the activity's course id.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.material.BottomSheetValue
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingMinimizeEvent
import com.veltaren.eventtracking.EventTracker

internal class LectureViewStateChange(
    private val activity: NewCourseTakingActivity
) : (BottomSheetValue) -> Boolean {

    override fun invoke(it: BottomSheetValue): Boolean {
        if (it == BottomSheetValue.Collapsed) {
            EventTracker.track(CourseTakingMinimizeEvent(CourseTakingHeader(activity.courseId)))
        }
        // Returns true for every value, including the one that was tracked, so no transition is
        // refused here.
        return true
    }
}
