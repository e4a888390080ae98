/*
 * Unenrolls the current user from a course in the background. It unsubscribes on the server first,
 * records a success event, and then cancels downloads for the course's downloaded lectures and
 * clears its local user data. The companion's enqueueUnenrollment is the intended entry point,
 * because it supplies the course id under the private key. Any exception records a failure event
 * and fails the run without retry.
 */
package com.veltaren.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.context.applicationContext
import com.veltaren.android.core.di.inject
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getLectures
import com.veltaren.android.download.IDownloadManager
import timber.log.Timber
import javax.inject.Inject

class UnenrollCourseWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    init {
        context.inject(this)
    }

    @Inject lateinit var apiClient: UdemyAPI20Client
    @Inject lateinit var courseAnalytics: CourseAnalytics
    @Inject lateinit var downloadManager: IDownloadManager
    @Inject lateinit var courseModel: CourseModel

    override suspend fun doWork(): Result {
        try {
            // A default of 0 means a missing key and a real id of 0 are both treated as no input.
            val courseId = inputData.getLong(KEY_COURSE_ID, 0)
            if (courseId == 0L) {
                throw IllegalStateException("No inputData supplied for course ID. Use buildThenEnqueue() for creation")
            }

            // The server call runs before any local cleanup, so if it throws, the downloads and
            // user data are left untouched.
            apiClient.unsubscribeCourse(courseId)
            courseAnalytics.trackEventWithLabel("Unenroll success", "")

            // clear downloaded files and user data for the course
            courseModel.loadById(courseId)?.let { course ->
                val lectures = course.getLectures().orEmpty().filter { it.isLecture && it.isDownloaded }
                lectures.forEach { lecture ->
                    lecture.getAsset()?.let { asset ->
                        downloadManager.cancelDownload(asset)
                    }
                }
                // This runs only when the course is found locally. If it is not found, the run
                // still succeeds after the server unsubscribe.
                courseModel.clearUserData(course.id)
            }
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            // This event also fires when the server unsubscribe succeeded but the local cleanup
            // threw afterwards.
            courseAnalytics.trackEventWithLabel("Unenroll failed", "")
            return Result.failure()
        }
    }

    companion object {
        private const val KEY_COURSE_ID: String = "key_course_id"

        /**
         * The request has no unique name, so each call enqueues a separate run, even for the same
         * course id.
         */
        fun enqueueUnenrollment(courseId: Long) {
            // The constraint holds the work until a network connection is available, since the
            // first step is a server call.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = workDataOf(KEY_COURSE_ID to courseId)
            val request = OneTimeWorkRequest.Builder(UnenrollCourseWorker::class.java)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()
            WorkManager.getInstance(applicationContext).enqueue(request)
        }
    }
}
