/*
 * Refreshes a course's curriculum from the network when the cached copy is missing or stale.
 * enqueueFetch schedules a one-time run that waits for a connected network and carries the course
 * id as input. Dependencies are injected in init, before doWork runs. doWork then picks a
 * curriculum from memory or local storage and calls the remote loader only when that copy has
 * expired or is absent.
 */
package com.veltaren.android.coursetaking.curriculum

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.veltaren.android.core.di.inject
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.dynamic.variables.Variables
import javax.inject.Inject
import timber.log.Timber

class FetchSubscriberCurriculumWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var builder: CourseCurriculumRequester.Builder

    @Inject
    lateinit var courseTakingContext: CourseTakingContext

    @Inject
    lateinit var dataManager: CurriculumDataManager

    init {
        context.inject(this)
    }

    override suspend fun doWork(): Result {
        val courseId = inputData.getLong(KEY_COURSE_ID, -1L)
        // -1 is the default for an absent key, so a missing id fails the job.
        if (courseId == -1L) {
            Timber.e(UnspecifiedException(), "failed to provide courseId")
            return Result.failure()
        }

        val requester = builder.build(courseId)

        // The in-memory curriculum is reused only when its context matches this requester's.
        // Otherwise the local load runs, and it may also yield null.
        val existing = courseTakingContext.curriculum.value?.let {
            if (it.context == requester.curriculumContext) it else null
        } ?: requester.loadCurriculumLocal()

        // Example: updated at T with an expiry window E, the curriculum counts as fresh while T +
        // E >= now. A missing curriculum or course counts as stale.
        val includeCurriculum = existing?.course?.let {
            it.curriculumUpdatedAt.toEpochMilli() + Variables.currentAssignments.TimeCurriculumToExpire >= Clock.now()
        } ?: false

        if (!includeCurriculum) {
            dataManager.loadCurriculumRemote(
                courseId,
                curriculum = existing,
                requester = requester,
            )
        }

        return Result.success()
    }

    companion object {
        private const val KEY_COURSE_ID = "key_course_id"

        fun enqueueFetch(context: Context, courseId: Long) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = workDataOf(KEY_COURSE_ID to courseId)
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequestBuilder<FetchSubscriberCurriculumWorker>()
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()
            )
        }
    }
}
