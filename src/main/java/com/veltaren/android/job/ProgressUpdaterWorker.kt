/*
 * Collects lecture progress entries in a JSON array kept in SecurePreferences and posts them to
 * the progress-logs endpoint, either from a one-off run carrying a single upload or from a
 * periodic offline run. In the single-upload path, doWork first flushes the cache if it holds
 * another lecture, then appends the new entry. It posts the whole array once it reaches five
 * entries or the lecture is at its end, and a failed post moves the array into the OfflineProgress
 * store. The offline path, started by schedulePeriodicWork, reads those stored rows, groups their
 * uploads per lecture and deletes rows as their lectures are posted. The preference keys "progress
 * json array" and its size counter are the state every method shares, and sendProgress clears them
 * before it posts.
 */
package com.veltaren.android.job

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fasterxml.jackson.core.type.TypeReference
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.datadog.LectureProgressDataDogLogger
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.di.inject
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.extensions.toJsonRequestBody
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.OfflineProgressModel
import com.veltaren.android.data.model.OfflineProgress
import com.veltaren.android.data.model.converter.JsonConverter
import com.veltaren.android.data.model.lecture.LectureUniqueId
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs in one of two modes chosen by the is_offline_upload input flag; all collaborators are
 * injected fields.
 */
class ProgressUpdaterWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var apiClient: UdemyAPI20.UdemyAPI20Client
    @Inject
    lateinit var securePreferences: SecurePreferences
    @Inject
    lateinit var lectureModel: LectureModel
    @Inject
    lateinit var offlineProgressModel: OfflineProgressModel
    @Inject
    lateinit var progressDataDogLogger: LectureProgressDataDogLogger
    @Inject
    lateinit var baseAnalytics: BaseAnalytics

    /**
     * Reads the cached string again on each access, so a value taken after a put or a clear is
     * current; doWork re-reads it at each step for that reason.
     */
    val progressJsonArray: String?
        get() = securePreferences.getString("progress json array")

    init {
        // Field injection runs in the constructor, so the lateinit fields are set before doWork is
        // called.
        context.inject(this)
    }

    override suspend fun doWork(): Result {
        // Defaults to false, so a request without the flag takes the single-upload path;
        // schedulePeriodicWork sets it to true.
        val isOfflineUpload = inputData.getBoolean("is_offline_upload", false)

        if (!isOfflineUpload) {
            val progressUpload = inputData.getString("key_progress_upload")
            val progressUploadObj = JsonConverter.fromJson(progressUpload, ProgressUpload::class.java)
            val lectureUniqueIdJson = inputData.getString("key_lecture_unique_id")
            val lectureId = if (lectureUniqueIdJson != null) JsonConverter.fromJson(lectureUniqueIdJson, LectureUniqueId::class.java) else null

            // Missing or unparseable input fails the work before the cache is read or changed.
            if (progressUpload == null || progressUploadObj == null || lectureId == null) {
                return Result.failure()
            }

            // Both ids come from the last cached entry, or are -1 when there is none.
            val lectureIdLong = readLastProgressLong("lecture_id")
            val courseIdLong = readLastProgressLong("course_id")

            // Progress cached for another lecture is sent before the new one is stored
            if (lectureIdLong != -1L && lectureIdLong != lectureId.lectureId) {
                // The earlier cache is flushed only when the incoming lecture is found locally.
                // The snapshot is taken first because sendProgress clears the cache before
                // posting, so on failure the snapshot is what gets saved offline.
                lectureModel.loadById(lectureId.value)?.let {
                    val currentProgressArray = progressJsonArray
                    try {
                        sendProgress(courseIdLong, lectureIdLong)
                    }
                    catch (throwable: Throwable) {
                        Timber.e(throwable)
                        if (currentProgressArray != null) {
                            offlineProgressModel.saveWithoutAssociations(
                                OfflineProgress(currentProgressArray, 0)
                            )
                            clearProgressCache()
                        }
                        logProgressFailure(courseIdLong, lectureIdLong, currentProgressArray, throwable)
                    }
                }
            }

            val progressJsonObject = JSONObject(progressUpload)
            var progressJsonArrayObj: JSONArray?

            val currentProgressArray = progressJsonArray
            // After a flush the cache is gone and a fresh array starts; a cache that fails to
            // parse leaves the object null, so the new entry is not appended to it.
            progressJsonArrayObj = if (currentProgressArray == null) {
                JSONArray()
            } else {
                try {
                    JSONArray(currentProgressArray)
                } catch (jsoninstanceex: JSONException) {
                    Timber.e(jsoninstanceex)
                    null
                }

            }

            progressJsonArrayObj?.put(progressJsonObject)
            securePreferences.putString("progress json array", progressJsonArrayObj.toString())

            securePreferences.putInt("progress json array size", securePreferences.getInt("progress json array size") + 1)

            var doUpload = false

            // Read back from preferences so the threshold check sees the array just stored.
            val currentProgressArrayForCheck = progressJsonArray
            currentProgressArrayForCheck?.let {
                try {
                    // Five entries trigger a post, e.g. four cached entries plus this one give
                    // length 5.
                    if (JSONArray(it).length() >= 5) {
                        doUpload = true
                    }
                } catch (jsoninstanceex: JSONException) {
                    Timber.e(jsoninstanceex)
                }

            }

            if(!doUpload)
            {
                // Otherwise a post is forced when the reported position equals the duration,
                // provided a cached string exists.
                doUpload = currentProgressArrayForCheck != null && progressUploadObj.position == progressUploadObj.duration
            }

            if (!"Lecture Progress Object Created".isBlank()) {
                // Only scalar fields of the upload go into the analytics params; nested objects
                // and arrays are skipped.
                val params: MutableMap<String, Any?> = HashMap()
                val keys = progressJsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val any = progressJsonObject.opt(key)
                    if (any !is JSONObject && any !is JSONArray) {
                        params[key] = progressJsonObject.opt(key)
                    }
                }
                baseAnalytics.trackEvent("Lecture Progress Object Created", params)
            }

            if (doUpload) {
                try {
                    // Success is returned straight after a post. On failure the array read before
                    // the post is stored as an OfflineProgress row for the periodic run to send.
                    sendProgress(progressUploadObj.courseId, progressUploadObj.lectureId)
                    return Result.success()
                }
                catch (throwable: Throwable) {
                    Timber.e(throwable)
                    logProgressFailure(progressUploadObj.courseId, progressUploadObj.lectureId, progressUpload, throwable)
                    if (currentProgressArrayForCheck != null) {
                        offlineProgressModel.saveWithoutAssociations(
                            OfflineProgress(currentProgressArrayForCheck, 0)
                        )
                    }
                }
                // Reached only after a failed post; sendProgress has already cleared the cache,
                // and this removes the keys again.
                clearProgressCache()
            }

        } else {
            sendOfflineProgress()
        }
        // Posting errors do not fail the work in this path.
        return Result.success()
    }

    /**
     * Removes the array and its size counter with two separate edits.
     */
    fun clearProgressCache() {
        if (!(Build.DEVICE === "robolectric" && Build.PRODUCT === "robolectric")) {
            securePreferences.edit().also { it.remove("progress json array") }.apply()
            securePreferences.edit().also { it.remove("progress json array size") }.apply()
        }
    }

    /**
     * Returns the field from the last cached entry, or -1 when the cache is missing, unparseable,
     * empty or lacks the key. For an empty array get(-1) throws JSONException, which the catch
     * turns into -1.
     */
    fun readLastProgressLong(key: String): Long {
        val currentProgressArrayString = progressJsonArray
        return if (currentProgressArrayString != null) {
            try {
                val lastProgress = JSONArray(currentProgressArrayString)
                val jsonObject = lastProgress.get(lastProgress.length() - 1) as JSONObject
                jsonObject.optLong(key, -1L)
            }
            catch (jsonException: JSONException) {
                Timber.e(jsonException)
                return -1L
            }

        }
        else {
            return -1L
        }
    }

    /**
     * Takes the HTTP message and server error code from a UdemyHttpException, or the full stack
     * trace with a null code for any other throwable. It logs them with the ids, connectivity and
     * the progress string.
     */
    fun logProgressFailure(courseId: Long, lectureId: Long, progress: String?, throwable: Throwable) {
        val (message, errorCode) = when (throwable) {
            is UdemyHttpException -> throwable.httpMessage to throwable.internalServerErrorCode
            else -> throwable.stackTraceToString() to null
        }
        progressDataDogLogger.log(
            "lecture progress-logs failure",
            null,
            mapOf(
                "courseId" to courseId,
                "lectureId" to lectureId,
                "hasNetworkConnectivity" to NetworkStatus.isConnected(),
                "progress" to progress,
                "error" to message,
                "code" to errorCode
            )
        )
    }

    /**
     * Logs the attempt before posting, so the entry is written even if the post throws; any
     * exception is left to the caller.
     */
    fun sendProgressLogs(courseId: Long, lectureId: Long, dbUploadSize: Int, progress: String) {
        progressDataDogLogger.logWithPriority(
            "Attempt to call /progress-logs API",
            null,
            mapOf(
                "courseId" to courseId,
                "lectureId" to lectureId,
                "hasNetworkConnectivity" to NetworkStatus.isConnected(),
                "progress" to progress,
                "dbUploadSize" to dbUploadSize,
            )
        )
        apiClient.postLectureProgressLogImmediately(courseId, lectureId, progress.toJsonRequestBody())
    }

    /**
     * Snapshots the array and count and clears the cache before posting, so a throwing post leaves
     * the cache empty and callers must keep their own copy to save. The analytics event is tracked
     * only when the post returns, and also when no array was cached.
     */
    fun sendProgress(courseId: Long, lectureId: Long) {
        val currentProgressArray = progressJsonArray
        val progressCount = securePreferences.getInt("progress json array size")
        clearProgressCache()

        currentProgressArray?.run {
            sendProgressLogs(courseId, lectureId, 0, this)
        }

        baseAnalytics.trackEventWithParam(
            "Lecture Progress Sent",
            "count" to progressCount
        )
    }

    suspend fun sendOfflineProgress() {
        // Every stored row is loaded at once; an empty store ends the run without posting.
        val offlineProgressesDB = offlineProgressModel.offlineProgressDao.getAll()
        if(offlineProgressesDB.isNotEmpty()) {
            val dbSize = offlineProgressesDB.size
            val offlineProgressDtos = offlineProgressesDB.map {
                OfflineProgressDto(
                    id = it.id,
                    uploads = JsonConverter.fromJson(it.progressData, object : TypeReference<List<ProgressUpload>>() {})
                )
            }

            // Rows whose DTO reports hasUploads() are deleted here without being posted; only the
            // other rows are sent below.
            offlineProgressDtos.filter { it.hasUploads() }.forEach { offlineProgressModel.deleteById(it.id) }

            val offlineProgressesWithoutUploads = offlineProgressDtos.filter { !it.hasUploads() }

            // Batches of at most 100 uploads per lecture
            val filteredOfflineProgresses = LinkedHashMap<LectureIdWrap, List<ProgressUpload>>()
            // Uploads of the remaining rows are merged and grouped by lectureId in first-seen
            // order. chunked splits each group into lists of at most 100, e.g. 250 uploads become
            // 100, 100 and 50.
            offlineProgressesWithoutUploads
                .flatMap { it.uploads ?: emptyList() }
                .groupBy { it.lectureId }
                .forEach { (lectureId, uploads) ->
                    uploads.chunked(100).forEach { filteredOfflineProgresses[LectureIdWrap(lectureId)] = it }
                }

            val sentLectureIds = HashSet<Long>()
            filteredOfflineProgresses.values.forEach { progressUploads ->
                val firstUpload = progressUploads.first()
                // Course and lecture ids for the post come from the first upload; every upload in
                // the list shares that lectureId because of the grouping.
                val courseId = firstUpload.courseId
                val lectureId = firstUpload.lectureId
                JsonConverter.toJson(progressUploads)?.let { progress ->
                    runCatching {
                        // dbSize is the row count read at the start, logged with each attempt.
                        sendProgressLogs(
                            courseId,
                            lectureId,
                            dbSize,
                            progress
                        )
                    }.onSuccess {
                        // After a successful post, a row holding uploads for this lecture is
                        // deleted once every lecture in it has been posted.
                        sentLectureIds.add(lectureId)
                        // For example, a row holding lectures 7 and 9 stays after 7 is posted and
                        // is deleted once 9 is posted too. Rows with null uploads are never
                        // deleted here.
                        offlineProgressesWithoutUploads.filter { dto -> dto.uploads?.let { u -> u.any { it.lectureId == lectureId } && u.all { it.lectureId in sentLectureIds } } ?: false }
                            .forEach { offlineProgressModel.deleteById(it.id) }
                    }.onFailure {
                        // A failed post leaves every row that holds this lecture in the store for
                        // the next periodic run.
                        Timber.e(it)
                        logProgressFailure(
                            courseId,
                            lectureId,
                            progress,
                            it
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Schedules the offline mode every six hours, only with a connected network.
         * CANCEL_AND_REENQUEUE under the unique name replaces any earlier schedule.
         */
        fun schedulePeriodicWork(context: Context) {
            val progressUpdaterRequest =
                PeriodicWorkRequestBuilder<ProgressUpdaterWorker>(6, TimeUnit.HOURS)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .setInputData(workDataOf("is_offline_upload" to true))
                    .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "offline_worker",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                progressUpdaterRequest
            )
        }
    }

}
