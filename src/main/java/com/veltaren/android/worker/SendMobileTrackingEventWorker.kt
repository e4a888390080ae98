/*
 * Posts a tracking event that arrives as JSON text in the work input, with the event type stored
 * under the event_id key, through the injected API client. For event type 7007 with an extras
 * object, it also posts a second small body that holds only the source and course. Any exception
 * ends the run as a logged failure rather than a retry.
 */
package com.veltaren.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.di.inject
import com.veltaren.android.core.extensions.toJsonRequestBody
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class SendMobileTrackingEventWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    init {
        context.inject(this)
    }

    @Inject lateinit var client: UdemyAPI20Client

    override suspend fun doWork(): Result {
        return try {
            val properties = inputData.getString(KEY_PROPERTIES)
            val eventTypeId = inputData.getString(KEY_EVENT_TYPE_ID)

            // A missing properties string throws here, and malformed JSON throws here as well.
            // Both are caught below and end as failure.
            val mobileEvent = JSONObject(properties!!)
            // This overwrites any event_id already present in the properties.
            mobileEvent.put(KEY_EVENT_ID, eventTypeId)
            val postEvent = mobileEvent.toString().toJsonRequestBody()
            client.registerMobileDevice(postEvent)

            // For course enroll, Event ID 7007; additionally send event to log course_view
            if ("7007" == eventTypeId && mobileEvent.has("extras")) {
                // If extras is not an object, this cast throws. If system_name or course_id is
                // absent, the read throws. The first event has already been posted by then, yet
                // the run still reports failure.
                val extras = mobileEvent["extras"] as JSONObject
                val props = JSONObject()
                props.put(KEY_SOURCE, mobileEvent["system_name"])
                props.put(KEY_COURSE, extras["course_id"])
                val vEventList = props.toString().toJsonRequestBody()
                client.postCourseVisitLog(vEventList)
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            // The result is failure, not retry, so WorkManager will not run this request again.
            Result.failure()
        }
    }

    companion object {
        private const val KEY_PROPERTIES = "key_properties"
        private const val KEY_EVENT_TYPE_ID = "key_event_type"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_COURSE = "course"
    }
}
