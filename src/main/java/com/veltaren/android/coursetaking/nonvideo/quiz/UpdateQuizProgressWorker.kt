/*
 * Background job that refreshes one lecture's server progress status after a quiz.
 * enqueueProgressUpdate packs the composite id as a string into the input data and schedules a
 * one-time request that waits for a network connection. doWork parses that string back, fetches
 * the quiz progress from the API client and saves the status onto the stored lecture. Dependencies
 * are injected in init, before doWork can run.
 */
package com.veltaren.android.coursetaking.nonvideo.quiz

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
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.toLectureCompositeId
import javax.inject.Inject

internal class UpdateQuizProgressWorker(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(
  context,
  params
) {

  @Inject
  internal lateinit var lectureModel: LectureModel

  @Inject
  internal lateinit var udemyAPI20Client: UdemyAPI20Client

  init {
    context.inject(this)
  }

  override suspend fun doWork(): Result {
    val compositeIdString = inputData.getString(KEY_LECTURE_COMPOSITE_ID)
    // A missing key or an id that does not parse leaves this null, which ends in Result.failure.
    val lectureCompositeId = compositeIdString?.let { it.toLectureCompositeId() }
    lectureCompositeId?.let { id ->
        val courseId = id.courseId
        val lectureId = id.lectureId.lectureId
        val lectureProgressStatus = udemyAPI20Client.getQuizProgress(courseId, lectureId).progressStatusServer
        // A null status from the server, or a lecture absent from the local store, also ends in
        // Result.failure, so the job is not retried.
        lectureProgressStatus?.let { status ->
            val lecture = lectureModel.loadByCompositeIdSync(id)
            if (lecture != null) {
              lecture.progressStatusServer = status
              lectureModel.saveSync(lecture)
              return Result.success()
            }
        }
    }
    return Result.failure()
  }

  companion object {
    private const val KEY_LECTURE_COMPOSITE_ID = "key_lecture_composite_id"

    fun enqueueProgressUpdate(
      context: Context,
      lectureCompositeId: LectureCompositeId
    ) {
      val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
      val compositeIdString = lectureCompositeId.toString()
      val inputData = workDataOf(KEY_LECTURE_COMPOSITE_ID to compositeIdString)
      // Enqueued as plain, non-unique work, so each call adds another job even for the same
      // lecture.
      val workInfo = OneTimeWorkRequestBuilder<UpdateQuizProgressWorker>()
        .setConstraints(constraints)
        .setInputData(inputData)
        .build()
      WorkManager.getInstance(context)
        .enqueue(workInfo)
    }
  }
}
