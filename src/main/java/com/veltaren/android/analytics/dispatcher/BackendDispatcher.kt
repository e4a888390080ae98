/*
 * Sends analytics events to the app's backend by queuing one WorkManager job per event. Each
 * accumulator starts from a header of user, device and app properties, and nests the event's own
 * parameters in an "extras" object inside it. dispatch serializes that header to a string and
 * hands it, with the event name, to SendMobileTrackingEventWorker, which runs only while a network
 * is connected.
 */
package com.veltaren.android.analytics.dispatcher

import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor
import com.veltaren.android.UdemyApplication
import com.veltaren.android.core.Constants
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.util.LanguageUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.AnalyticsHelper
import com.veltaren.android.helper.L
import com.veltaren.android.worker.SendMobileTrackingEventWorker
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

class BackendDispatcher(
    private val securePreferences: SecurePreferences
) : Dispatcher<JSONObject>() {

    override fun createAccumulator(): Accumulated<JSONObject> =
        object : Accumulated<JSONObject> {

            private val extras = JSONObject()
            // Assigned once in init, either to the built properties or to an empty object, and it
            // always carries the extras object under "extras".
            private val baseProperties: JSONObject

            init {
                // This information will be coming from the SecurePreferences
                val userId: String? = securePreferences.getLong(Constants.userIdKey).toString()
                val properties: JSONObject? = try {
                    JSONObject().apply {
                        if (userId == null) {
                            put("user_id", "")
                        } else {
                            // The user id is the stored long as decimal text, so 42 becomes "42".
                            put("user_id", userId)
                        }
                        put("app_name", AnalyticsHelper.appName)
                        put("app_id", UdemyApplication.instance.packageName)
                        put("device_type", Build.MODEL)
                        put("system_version", Build.VERSION.RELEASE)
                        put(
                            "app_version",
                            UdemyApplication.instance
                                .packageManager
                                .getPackageInfo(UdemyApplication.instance.packageName, 0).versionName
                        )
                        put("system_name", "Android OS")
                        put("country", Locale.getDefault().country)
                        put("lang", LanguageUtil.getLocale())
                        put("timezone", TimeZone.getDefault().id)
                        // rawOffset is in milliseconds and ignores daylight saving, so UTC+2 gives
                        // 7200000.
                        put("gmtoffset", TimeZone.getDefault().rawOffset)
                        put("vid", "")
                        put("ate", "0")
                        put("source", "")

                        // The key is added only when the visitor UUID is set and non-empty;
                        // otherwise it is absent rather than blank.
                        if (!UdemyAPIRequestInterceptor.visitorUuid.isNullOrEmpty()) {
                            put("visitor_uuid", UdemyAPIRequestInterceptor.visitorUuid)
                        }
                    }
                } catch (e: Throwable) {
                    // A failure anywhere in the builder above drops every base property, not just
                    // the one that failed.
                    L.logException(e)
                    null
                }
                baseProperties = properties ?: JSONObject()
                // This put comes after the fallback, so even an empty header carries extras. The
                // stored extras object is the same one that accumulate later writes into.
                baseProperties.put("extras", extras)
            }

            override fun getResult(): JSONObject = baseProperties

            override fun accumulate(value: Any?, field: String) {
                // Values go into extras, not the top level. Float is widened to Double (1.5f gives
                // 1.5), and putting null removes the field instead of storing it.
                when (value) {
                    is Int -> extras.put(field, value)
                    is Long -> extras.put(field, value)
                    is Float -> extras.put(field, value.toDouble())
                    is Double -> extras.put(field, value)
                    is Boolean -> extras.put(field, value)
                    else -> extras.put(field, value)
                }
            }
        }

    override fun dispatch(value: Any?, event: String) {
        // A null value, as sendEvent passes for events without parameters, enqueues nothing.
        val properties = value as JSONObject?
        properties?.let {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putString("key_event_type", event)
                .putString("key_properties", it.toString())
                .build()
            val request = OneTimeWorkRequest.Builder(SendMobileTrackingEventWorker::class.java)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()
            WorkManager.getInstance(getApplicationContext()).enqueue(request)
        }
    }
}
