package com.veltaren.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.di.inject
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.ProgressStatus
import javax.inject.Inject
import timber.log.Timber

/**
 * Reports that a lecture was opened (its view log) and records it as started, once the device is
 * connected. Previews and courses the user is not subscribed to are not reported; a completed
 * lecture keeps its status.
 */
class LectureViewedWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var client: UdemyAPI20Client

    @Inject
    lateinit var lectureModel: LectureModel

    init {
        context.inject(this)
    }

    override suspend fun doWork(): Result {
        val courseId = inputData.getLong(KEY_COURSE_ID, 0L)
        val lectureId = inputData.getLong(KEY_LECTURE_ID, 0L)
        val lecture = lectureModel.loadByCourseId(courseId, lectureId) ?: return Result.success()
        if (lecture.getCourse()?.isUserSubscribed != true || lecture.isPreviewLecture()) {
            return Result.success()
        }
        return try {
            client.postLectureViewLog(courseId, lectureId)
            lecture.progressStatusLocal = null
            if (!lecture.isComplete()) {
                lecture.progressStatusServer = ProgressStatus.STARTED
            }
            lectureModel.save(lecture)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            // The view is reported again on the next run.
            Result.retry()
        }
    }

    companion object {
        private const val KEY_COURSE_ID = "key_course_id"
        private const val KEY_LECTURE_ID = "key_lecture_id"

        @JvmStatic
        fun enqueue(context: Context, compositeId: LectureCompositeId) {
            val request = OneTimeWorkRequestBuilder<LectureViewedWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(
                    workDataOf(
                        KEY_COURSE_ID to compositeId.courseId,
                        KEY_LECTURE_ID to compositeId.lectureId.lectureId,
                    )
                )
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
