/*
 * Reacts to each resource emitted while a lecture is marked incomplete. On success it reports
 * analytics for whichever lecture is current at that moment. On HTTP or other errors it logs the
 * failure with the id given at construction. Loading states are ignored.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.videoshared.event.LectureCompletionToggleEvent
import com.veltaren.android.videoshared.event.ToggledTo
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles the results of marking a lecture as incomplete: tracks the toggle on success
 * and logs failures.
 */
internal class MarkLectureIncompleteCollector(
    private val viewModel: CourseTakingViewModel,
    private val compositeId: LectureCompositeId,
) : FlowCollector<Resource<Nothing>> {
    override suspend fun emit(value: Resource<Nothing>) {
        when (value) {
            is Resource.Success -> {
                // The lecture is read at emit time, so it may differ from compositeId; with no
                // lecture loaded, nothing is tracked.
                viewModel.currentLectureState.value.lecture?.let { lecture ->
                    val lectureTitle = lecture.title
                    viewModel.lectureAnalytics.trackEvent(
                        eventName = "Mark as Complete clicked",
                        title = lectureTitle,
                    )
                    // The shared event tracker records the toggle direction as the Incomplete
                    // value.
                    EventTracker.track(
                        LectureCompletionToggleEvent(
                            lecture = lecture,
                            toggledTo = ToggledTo.Incomplete.value,
                        ),
                    )
                }
            }

            is Resource.HttpError -> {
                // A missing exception is replaced so that Timber always receives a throwable to
                // log.
                val t = value.exception ?: UnspecifiedException()
                Timber.e(t, "Failed to  mark lecture $compositeId as incomplete")
            }

            is Resource.NonHttpError -> {
                val t = value.throwable ?: UnspecifiedException()
                Timber.e(t, "Failed to  mark lecture $compositeId as incomplete")
            }

            is Resource.Loading -> {
                // Nothing to do while loading.
            }
        }
    }
}
