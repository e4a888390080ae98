/*
 * Marks the current lecture complete through the course repository. On success it records
 * analytics and a completion-toggle event; failures are only logged. Nothing is sent when there is
 * no current lecture or it has no composite id.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.videoshared.event.LectureCompletionToggleEvent
import com.veltaren.android.videoshared.event.ToggledTo
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.flow.collect
import timber.log.Timber

private suspend fun CourseTakingViewModel.markCurrentLectureComplete() {
    val lecture = getCurrentLectureState().lecture ?: return
    val lectureCompositeId = lecture.compositeId ?: return

    courseRepository.markLectureComplete(lectureCompositeId).collect { resource ->
        when (resource) {
            is Resource.Success -> {
                // The current lecture is read again instead of reusing the captured one. Tracking
                // therefore reflects whatever lecture is current when the success arrives, and is
                // skipped if there is none.
                getCurrentLectureState().lecture?.let { lecture ->
                    lectureAnalytics.track("Mark as Complete clicked", lecture.title)
                    EventTracker.track(
                        LectureCompletionToggleEvent(lecture, ToggledTo.Complete.value)
                    )
                }
            }

            is Resource.HttpError -> {
                // A missing error is replaced by UnspecifiedException, so a throwable is always
                // logged in this branch.
                val error = resource.error
                if (error != null) {
                    Timber.e(error, "Failed to  mark lecture $lectureCompositeId as complete")
                } else {
                    Timber.e(
                        UnspecifiedException(),
                        "Failed to  mark lecture $lectureCompositeId as complete"
                    )
                }
            }

            is Resource.NonHttpError -> {
                // Same logging as the HTTP branch. Course state is not changed on any outcome.
                val error = resource.error
                if (error != null) {
                    Timber.e(error, "Failed to  mark lecture $lectureCompositeId as complete")
                } else {
                    Timber.e(
                        UnspecifiedException(),
                        "Failed to  mark lecture $lectureCompositeId as complete"
                    )
                }
            }

            else -> Unit
        }
    }
}
