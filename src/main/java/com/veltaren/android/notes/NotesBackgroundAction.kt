/*
 * An Rx Action whose run picks one of two jobs by kind. With DELETE_KIND, primary must be a
 * NotesDataManager and secondary a Note, and the note is removed while the caller waits. Any other
 * kind takes a Set of course ids and an UpdateMyCoursesUseCase. It invalidates courses outside
 * that set, cancels downloads for other courses and starts a billing refresh. If primary or
 * secondary has the wrong class, the cast throws inside run.
 */
package com.veltaren.android.notes

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.commonui.extensions.completableIoToMain
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Note
import com.veltaren.android.usecase.UpdateMyCoursesUseCase
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Completable
import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking

/**
 * Background work chosen by [kind]: removing a note, or cleaning up after the user's course list changed.
 */
class NotesBackgroundAction(private val kind: Int, private val primary: Any, private val secondary: Any) :
        Action {

    override fun run() {
        when (kind) {
            // blockingAwait holds the calling thread until the removal completes, so run should be
            // invoked off the main thread.
            DELETE_KIND -> (primary as NotesDataManager).removeNote(secondary as Note).blockingAwait()
            else ->
            {
                // Copied to an array so it can be spread into the vararg calls below. For example,
                // setOf(3L, 7L) becomes [3, 7].
                val activeSubIds = (primary as Set<Long>).toLongArray()
                val useCase = secondary as UpdateMyCoursesUseCase

                // runBlocking finishes each suspend call on the calling thread before going on, so
                // invalidation completes before downloads are queried.
                runBlocking {
                    useCase.courseModel.invalidateUnsubscribedCourses(*activeSubIds)
                }
                // Assets without a lecture composite id are dropped here.
                val matchingLectureIds = runBlocking {
                    useCase.assetModel.loadAllDownloadingAssetsNotMatchingCourseIds(*activeSubIds)
                }.mapNotNull { it.lectureCompositeId }
                // Cancelling and the analytics event both happen only when at least one lecture
                // matched.
                if (matchingLectureIds.isNotEmpty()) {
                    useCase.downloadCoordinator.cancelLectures(matchingLectureIds)
                // The event is tagged with the set's first course id in iteration order. That is a
                // kept course, not one whose downloads were cancelled.
                if (activeSubIds.isNotEmpty()) {
                EventTracker.track(
                    CourseTakingDownloadRemoveEvent.create(CourseTakingHeader(activeSubIds.first()),null, DownloadsUiRegion.TabAreaCurriculumDownload.value)
                )
                }
                }

                // The refresh is not awaited, and its subscription is not kept, so run can return
                // before it finishes.
                Completable.fromAction { useCase.billingExperimentPaymentController.getBillingClientController().refresh() }
                    .completableIoToMain().subscribe()
            }

        }

    }

    companion object {
        private const val DELETE_KIND: Int = 0

    }
}
