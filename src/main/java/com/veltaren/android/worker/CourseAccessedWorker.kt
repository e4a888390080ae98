/*
 * Records on the server the moment a course was opened. buildThenEnqueue packs the course ID into
 * a one-time work request that waits for a network connection. doWork later reads that ID, stamps
 * the current time and sends it through the injected client. The ID travels only through the
 * worker's input data under KEY_COURSE_ID, so a request built any other way reaches doWork without
 * one.
 */
package com.veltaren.android.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.context.applicationContext
import com.veltaren.android.core.di.inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import javax.inject.Inject

class CourseAccessedWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var client: UdemyAPI20Client

    init {
        // Injection runs during construction, so client is set before WorkManager calls doWork.
        context.inject(this)
    }

    @JsonAutoDetect
    data class LastAccessed(@JsonProperty("last_accessed") val lastAccessed: String)

    override suspend fun doWork(): Result {
        return try {
            // getLong returns the 0 default when the key is absent, so 0 means "no ID", and a
            // course ID of 0 would be rejected the same way.
            val courseId = inputData.getLong(KEY_COURSE_ID, 0L)
            if (courseId == 0L) throw IllegalStateException("No inputData supplied for course ID. Use buildThenEnqueue() for creation")

            client.updateLastAccessed(courseId, LastAccessed(
                    dateFormatter.format(ZonedDateTime.now())
            ))

            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    companion object {
        /**
         * ZZZ prints the zone offset without a colon, such as +0100, right after the seconds.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZ")
        private const val KEY_COURSE_ID = "key_course_id"

        fun buildThenEnqueue(courseId: Long) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = OneTimeWorkRequestBuilder<CourseAccessedWorker>()
                    .setConstraints(constraints)
                    .setInputData(workDataOf(KEY_COURSE_ID to courseId))
                    .build()

            WorkManagerImpl.getInstance(applicationContext).enqueue(request)
        }
    }
}
