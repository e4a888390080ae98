/*
 * Keeps lecture completion state in step between the local store and the server, as background
 * work. A one-off request first writes the requested status locally, then sends it to the server
 * only if the local and server statuses differ, and finally records an analytics event when the
 * lecture was completed. A failed server call marks the lecture with
 * needsOfflineMarkAsCompleteSync. A periodic job started with the offline-upload flag later
 * replays those marked lectures. The companion object builds both kinds of request, and doWork
 * reads back the same input keys.
 */
package com.veltaren.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.veltaren.android.analytics.datadog.LectureCompletionDataDogLogger
import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventsV2.lecture.LectureCompleted
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.di.inject
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.LectureUpdated
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.isFreePreview
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.toLectureCompositeId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.eventtracking.EventTracker
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class MarkLectureCompleteWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var client: UdemyAPI20Client

    @Inject
    lateinit var lectureModel: LectureModel

    @Inject
    lateinit var courseDataManager: CourseDataManager

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    @Inject
    lateinit var dataDogLogger: LectureCompletionDataDogLogger

    /**
     * Injection runs in the constructor, so the lateinit fields are set before doWork reads them.
     */
    init {
        context.inject(this)
    }

    /**
     * The offline flag selects the batch replay, which reports success whatever happens to each
     * lecture. Otherwise any exception, including a missing or unparseable composite ID, ends in
     * Result.failure.
     */
    override suspend fun doWork(): Result {
        val isOfflineUpload = inputData.getBoolean(IS_OFFLINE_UPLOAD, false)

        if (isOfflineUpload) {
            sendOfflineMarkAsComplete()
            return Result.success()
        }
        try {
            val lectureCompositeIdString = inputData.getString(KEY_COMPOSITE_ID)
            val compositeID = lectureCompositeIdString?.toLectureCompositeId()
            val complete = inputData.getBoolean(KEY_COMPLETE, false)
            // The let block returns syncState's Unit, which is non-null, so the elvis throw runs
            // only when the ID string is missing or does not parse.
            compositeID?.let {
                syncState(compositeID, complete)
            } ?: throw IllegalArgumentException("Invalid composite ID supplied for lecture")

            return Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
    }

    /**
     * Each lecture is handled on its own. A failed call is logged, and the lecture keeps its flag,
     * so the next periodic run tries it again.
     */
    private suspend fun sendOfflineMarkAsComplete() {
        val lectures = lectureModel.fetchByNeedsOfflineMarkAsCompleteSync()
        if (lectures.isEmpty()) return

        for (lecture in lectures) {
            try {
                // The direction comes from the lecture's current completion state, not from
                // whatever request originally failed.
                if (lecture.isComplete()) {
                    client.markLectureCompleted(lecture.courseId, lecture.id)
                } else {
                    client.deleteCompletedLecture(lecture.courseId, lecture.id)
                }
                // The flag is cleared only after the server call returns without throwing.
                lecture.needsOfflineMarkAsCompleteSync = false
                lectureModel.saveWithValidation(lecture)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Local must run before remote, because syncStateRemote sends nothing unless
     * progressStatusLocal already equals the requested status.
     */
    private suspend fun syncState(compositeID: LectureCompositeId, shouldComplete: Boolean) {
        syncStateLocal(compositeID, shouldComplete)
        syncStateRemote(compositeID, shouldComplete)
        if (!shouldComplete) return
        // The lecture is reloaded to pick up the saved state. If it can no longer be found, no
        // event is tracked.
        val lecture = lectureModel.loadByCompositeId(compositeID) ?: return
        EventTracker.track(
            LectureCompleted(
                com.veltaren.android.analytics.eventtracking.eventnode.Lecture(
                    compositeID.lectureId.lectureId,
                    lecture.analyticsLectureType
                ),
                Course(compositeID.courseId),
                null
            )
        )
    }

    private suspend fun syncStateLocal(compositeID: LectureCompositeId, shouldComplete: Boolean) {
        // A missing lecture throws here, and doWork turns that into Result.failure.
        val lecture = lectureModel.loadByCompositeId(compositeID) ?: throw IllegalArgumentException("No lecture found for the supplied LectureCompositeId")

        if (lecture.isFreePreview()) return

        // Un-completing sets STARTED rather than clearing the status.
        lecture.progressStatusLocal = if (shouldComplete) ProgressStatus.COMPLETED else ProgressStatus.STARTED
        lectureModel.saveWithValidation(lecture)
        // notify subscribers of the updated lecture
        completedLectures.onNext(lecture)
        // Course progress is recalculated only after the lecture itself has been saved.
        courseDataManager.updateLocalCourseProgress(lecture.courseId)
    }

    private suspend fun syncStateRemote(compositeID: LectureCompositeId, shouldComplete: Boolean) {
        val lecture =
            lectureModel.loadByCompositeId(compositeID) ?: throw IllegalArgumentException("No lecture found for the supplied LectureCompositeId")

        val statusToSend = if (shouldComplete) {
            ProgressStatus.COMPLETED
        } else {
            ProgressStatus.STARTED
        }
        // Free previews and quizzes are never sent. A lecture whose local status differs from the
        // requested one is also skipped. For example, if a later request set it back to STARTED,
        // this COMPLETED request sends nothing.
        if (lecture.isFreePreview() || lecture.isQuiz || lecture.progressStatusLocal != statusToSend) {
            return
        }
        // When the server status already equals the local one, for example both COMPLETED, no call
        // is made and progressStatusLocal is left as it is.
        if (lecture.progressStatusServer != lecture.progressStatusLocal) {
            try {
                dataDogLogger.logWithPriority(
                    message = "Attempt to call /completed-lectures",
                    throwable = null,
                    attributes = mapOf("courseId" to lecture.courseId, "lectureId" to lecture.id)
                )
                if (shouldComplete) {
                    client.markLectureCompleted(lecture.courseId, lecture.id)
                } else {
                    client.deleteCompletedLecture(lecture.courseId, lecture.id)
                }
                // On success the server status becomes the recorded truth, and the local status is
                // cleared to null.
                lecture.progressStatusServer = statusToSend
                lecture.progressStatusLocal = null
                lecture.needsOfflineMarkAsCompleteSync = false
                lectureModel.saveWithValidation(lecture)
                courseTakingUiEvents.events.postValue(LectureUpdated(lecture))
            } catch (e: Throwable) {
                Timber.e(e)
                dataDogLogger.log(
                    message = "failed /completed-lectures call",
                    throwable = null,
                    attributes = mapOf("courseId" to lecture.courseId, "lectureId" to lecture.id, "error" to e.message)
                )
                lecture.needsOfflineMarkAsCompleteSync = true
                lectureModel.saveWithValidation(lecture)
            }
        }
    }

    companion object {
        /**
         * These keys are shared by the builders below and by doWork. Renaming one on only one side
         * would make doWork read its default value.
         */
        private const val KEY_COMPOSITE_ID = "key_composite_id"
        private const val KEY_COMPLETE = "key_complete"
        private const val IS_OFFLINE_UPLOAD = "is_offline_upload"

        /**
         * A hot subject that emits each lecture saved by syncStateLocal, whether completed or set
         * back to STARTED. Subscribers receive only emissions made after they subscribe.
         */
        @JvmField
        val completedLectures: PublishSubject<Lecture> = PublishSubject.create<Lecture>()

        fun enqueueLectureCompletion(lecture: Lecture, shouldComplete: Boolean) {
            enqueueLectureCompletionById(lecture.compositeId, shouldComplete)
        }

        fun enqueueLectureCompletionById(compositeId: LectureCompositeId, shouldComplete: Boolean) {
            // No constraints are set, so the request can run while offline. In that case the
            // remote call fails and the lecture is flagged for the periodic replay.
            val constraints = Constraints.Builder()
                .build()

            // The composite ID travels as its toString form and must parse back through
            // toLectureCompositeId in doWork.
            val data = Data.Builder()
                .putString(KEY_COMPOSITE_ID, compositeId.toString())
                .putBoolean(KEY_COMPLETE, shouldComplete)
                .build()

            val markLectureCompleteRequest = OneTimeWorkRequestBuilder<MarkLectureCompleteWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            WorkManager.getInstance(getApplicationContext()).enqueue(markLectureCompleteRequest)
        }

        fun schedulePeriodicSync(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = Data.Builder()
                .putBoolean(IS_OFFLINE_UPLOAD, true)
                .build()

            // The work repeats every 6 hours, and only while a network connection is available.
            val syncMarkAsCompleteWorker = PeriodicWorkRequest.Builder(
                MarkLectureCompleteWorker::class.java,
                6,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            // The unique name prevents duplicate schedules. CANCEL_AND_REENQUEUE replaces any
            // existing schedule each time this is called.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "offline_mark_as_complete_worker",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                syncMarkAsCompleteWorker
            )
        }
    }
}
