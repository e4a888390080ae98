/*
 * Records a playback position for a lecture and batches such records to the progress API. The
 * constructor freezes context flags and the creation time. onAdded, which the job queue calls when
 * the job is queued, bumps a rolling per-day consumption counter in preferences and saves the
 * position as the lecture's local start position when it is newer. onRun first flushes a batch
 * cached under a different lecture, then drains the offline progress table lecture by lecture,
 * then builds this entry's JSON, appends it to ProgressCache and posts the cache once it holds at
 * least five entries or playback reached the end. enqueueIfChanged in the companion is the usual
 * entry point: it admits only positive positions that are multiples of 15, the end, or forced
 * ones, and drops immediate repeats.
 */
package com.veltaren.android.job

import android.util.LongSparseArray
import com.birbit.android.jobqueue.RetryConstraint
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.client.ApiService
import com.veltaren.android.commonui.core.util.AppForegroundState
import com.veltaren.android.commonui.util.CourseUtils
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.OfflineProgressModel
import com.veltaren.android.data.extensions.isDownloadedDRM
import com.veltaren.android.data.extensions.isFreeWithoutEnrollment
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.di.AppComponent
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.helper.ConsumptionTracker
import com.veltaren.android.helper.ErrorReporter
import com.veltaren.android.helper.ProgressCache
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Calendar

/**
 * The booleans are turned into 0/1 ints in init because the progress JSON sends them as numbers.
 * Jobs are grouped by lecture id, so updates for one lecture run in order.
 */
open class ProgressUpdatedJob(
    private var lectureCompositeId: LectureCompositeId,
    private var position: Int,
    private var duration: Int,
    isChromeCastProgress: Boolean,
    playerType: Boolean,
    playbackSpeed: Float

) : UdemyBaseJob(true, true, JobGroups.forLecture(lectureCompositeId.lectureId.lectureId), Priority.SYNC) {

    @Transient
    @Inject
    lateinit var lectureModel: LectureModel

    @Transient
    @Inject
    lateinit var offlineProgressModel: OfflineProgressModel

    @Transient
    @Inject
    lateinit var apiClient: ApiService

    @Transient
    @Inject
    lateinit var analytics: BaseAnalytics

    /**
     * Transient, so it is null again after the job is reloaded from storage; both onAdded and
     * onRun look the lecture up again when it is null.
     */
    @Transient
    var lecture: Lecture? = null

    /**
     * Set in onAdded to 1 when the lecture is a downloaded DRM lecture; sent as
     * is_downloaded_content.
     */
    private var isOfflineContent: Int = 0

    /**
     * 1 when the app was not in the foreground at construction; sent as is_bg_progress.
     */
    private var consumedType: Int = 0

    private var playerType: Int = 0 // 1 means android player

    private var isChromeCastProgress: Int = 0

    /**
     * 1 when no network was available at construction; sent as is_offline_progress.
     */
    private var isOfflineProgress = 0

    /**
     * Taken from Clock.now() at construction; it orders local start positions in onAdded and fills
     * the "time" field of the JSON.
     */
    private var time = 0L // Used to make offline progress data

    private var playbackSpeed = 0f

    /**
     * Everything here is captured when the job is built, so the flags describe the moment of
     * playback and not the later moment the job happens to run.
     */
    init {
        consumedType = if (!AppForegroundState.isForeground) 1 else 0
        this.playerType = 0
        this.isChromeCastProgress = 0
        this.isOfflineProgress = if (!CourseUtils.isNetworkAvailable()) 1 else 0
        time = Clock.now()
        this.isChromeCastProgress = if (isChromeCastProgress) 1 else 0
        this.playerType = if (playerType) 1 else 0
        this.playbackSpeed = playbackSpeed
    }

    override fun onAdded() {
        val consumptionTracker = ConsumptionTracker()
        synchronized(consumptionTracker) {
            // Update seconds consumed
            val udemyRatingDaysOfConsumption = Variables.current().udemyRatingDaysOfConsumption
            // Whole days since the epoch, computed from milliseconds in UTC; for example
            // 1,641,600,000,000 ms gives 19,000.
            val day = Calendar.getInstance().timeInMillis / 1000 / 60 / 60 / 24
            // The slot is the day modulo the window size: with a window of 7 and day 19,000 the
            // slot is 2, because 7 × 2,714 = 18,998.
            val timeSegmentToUpdate = (day % udemyRatingDaysOfConsumption).toInt()
            val lastUpdateDay =
                consumptionTracker.preferences.getLong("SecondsConsumedLastUpdated", 0L)
            // For each day elapsed since the last update, the slot for that day is zeroed, walking
            // backwards from today's slot. On the first run lastUpdateDay is 0, so the loop counts
            // one pass per day since the epoch, but only its first 10 passes touch any slot.
            for (i in 0 until (day - lastUpdateDay).toInt()) {
                if (i < 10 && day - lastUpdateDay > 0) {
                    // The walk back wraps around the window: with slot 2, window 7 and i = 3, the
                    // value 2 − 3 = −1 is negative, so the index becomes 7 + 2 − 3 = 6.
                    val currentIndex: Int =
                        if ((timeSegmentToUpdate - (i % udemyRatingDaysOfConsumption)) >= 0)
                            (timeSegmentToUpdate - (i % udemyRatingDaysOfConsumption))
                        else
                            (udemyRatingDaysOfConsumption + timeSegmentToUpdate - (i % udemyRatingDaysOfConsumption))
                    consumptionTracker.preferences.putInt(
                        "minutesConsumed$currentIndex",
                        0
                    )
                }
            }
            // On the same day the slot keeps its running total; after a day change it restarts at
            // 0 before 15 is added.
            val segmentValue =
                if (lastUpdateDay == day)
                    consumptionTracker.preferences.getLong(
                        "minutesConsumed$timeSegmentToUpdate", 0L
                    )
                else 0L
            consumptionTracker.preferences.putLong(
                "minutesConsumed$timeSegmentToUpdate",
                segmentValue + 15
            )
            // Storing today's day makes the next call on the same day skip the clearing loop and
            // keep adding to the same slot.
            consumptionTracker.preferences.putLong(
                "SecondsConsumedLastUpdated",
                day
            )
        }

        if (lecture == null) {
            lecture = lectureModel.findByCompositeId(lectureCompositeId)
        }

        // Without a stored lecture, onAdded does not touch the start position; onRun repeats the
        // same check.
        if (lecture == null) {
            ErrorReporter.reportMessage("could not find lecture for update. id: %s", lectureCompositeId.lectureId)
            analytics.track("Lecture Progress Can't Add")
            return
        }

        // Only plain lectures record progress; other lecture types return without analytics.
        if (LectureType.LECTURE != lecture!!.type) {
            return
        }

        if (lecture!!.isFreeWithoutEnrollment) {
            analytics.track("Lecture Progress Can't Add")
            return
        }

        analytics.track("Lecture Progress Added")
        // This is decided once at queue time and carried into the JSON built by onRun.
        isOfflineContent = if (lecture!!.isDownloadedDRM()) 1 else 0
        // Keep the newest local start position on the lecture
        UdemyBaseJob.runTask(Runnable {
            // Only a job created later than the stored timestamp overwrites the position, so a job
            // that runs late cannot replace a newer local start position with an older one.
            if (lecture!!.startPositionLocalTimestamp < time) {
                lecture!!.startPositionLocal = position
                lecture!!.startPositionLocalTimestamp = time
                lectureModel.saveLecture(lecture!!)
            }
        })
    }

    @Throws(Throwable::class)
    override fun onRun() {
        // Check for previous saved progress
        val progressLectureId = ProgressCache.getSavedId("lecture_id")
        val progressCourseId = ProgressCache.getSavedId("course_id")

        // First, try to send an old progress state if it exists
        if (progressLectureId != -1L && progressLectureId != lectureCompositeId.lectureId.lectureId) {
            val progLecture = lectureModel.findLecture(progressCourseId, progressLectureId)
            if (progLecture != null && !progLecture.isFreeWithoutEnrollment) {
                // If sending the old batch fails, the failure is reported and the cached array and
                // its size are dropped, so that batch is lost and not resent.
                try {
                    sendProgress(progressCourseId, progressLectureId)
                } catch (t: Throwable) {
                    ErrorReporter.reportException(t)
                    reportProgressError(t)
                    SecurePreferences.getInstance().remove("progress json array")
                    SecurePreferences.getInstance().remove("progress json array size")
                }
            }
        }

        if (lecture == null) {
            lecture = lectureModel.findByCompositeId(lectureCompositeId)
        }

        if (lecture == null) {
            ErrorReporter.reportMessage("could not find lecture for update. id: %s", lectureCompositeId.lectureId)
            analytics.track("Lecture Progress Invalid")
            return
        }

        // Unlike onAdded, the enrollment check comes before the type check here, so a free lecture
        // of any type is tracked as invalid.
        if (lecture!!.isFreeWithoutEnrollment) {
            ErrorReporter.reportMessage("this is not an enrolled course")
            analytics.track("Lecture Progress Invalid")
            return
        }

        if (LectureType.LECTURE != lecture!!.type) {
            return
        }

        // A zero duration or position makes the entry invalid; no offline rows are drained and
        // nothing is cached.
        if (duration == 0 || position == 0) {
            analytics.track("Lecture Progress Invalid")
            return
        }

        // Offline rows are drained only when the app is not in offline mode; each row holds one
        // progress JSON object built by an earlier run.
        if (!CourseUtils.isOfflineMode()) {
            // Try to send offline progress
            val offlineProgressList = offlineProgressModel.fetchOfflineProgressListSync()
            if (offlineProgressList != null && offlineProgressList.size != 0) {
                // Some offline progress has been saved. Organize it by lecture/course and send it to the backend.
                val progressArrayList = LongSparseArray<JSONArray>()
                val progressLecturesToCourseIds = LongSparseArray<Long>()

                for (progress in offlineProgressList) {
                    try {
                        val progressData = JSONObject(progress.progressData)
                        val lectureId = progressData.optLong("lecture_id", 0)
                        val courseId = progressData.optLong("course_id", 0)
                        // Rows missing either id cannot be posted anywhere, so they are deleted
                        // instead of kept.
                        if (lectureId != 0L && courseId != 0L) {
                            // Add the progress data if possible
                            var progressDataArray: JSONArray? = progressArrayList.get(lectureId)
                            if (progressDataArray == null) {
                                progressDataArray = JSONArray()
                                progressArrayList.append(lectureId, progressDataArray)
                                progressLecturesToCourseIds.append(lectureId, courseId)
                            }
                            progressDataArray.put(progressData)

                        } else { // can't add, delete from db
                            offlineProgressModel.delete(progress)
                        }
                    } catch (e: JSONException) {
                        // The exception is logged only at debug level before the row is dropped.
                        Timber.d.c(e)
                        // A row that doesn't parse is deleted once read.
                        offlineProgressModel.delete(progress)
                    }

                }

                // Send any offline progress data sorted by lecture and course IDs
                for (i in 0 until progressArrayList.size()) {
                    val lectureId = progressArrayList.keyAt(i)
                    val courseIdTemp = progressLecturesToCourseIds.get(lectureId)
                    val courseId = courseIdTemp
                    val progressDataArray = progressArrayList.valueAt(i)
                    val progressJsonData = progressDataArray.toString()
                    val body = RequestBody.create(
                        MediaType.b("application/json; charset=utf-8"),
                        progressJsonData
                    )

                    // An exception here leaves onRun at once: rows of this lecture and of any
                    // later lecture stay in the table for a later run, and this run's own entry is
                    // not built.
                    apiClient.postProgress(courseId, lectureId, body)
                    // Rows for this lecture are deleted only once they have been posted.
                    for (row in offlineProgressList) {
                        // Each row is parsed again to find its lecture id; rows that do not parse
                        // give 0, which no lecture key matches.
                        val rowLectureId = try {
                            JSONObject(row.progressData).optLong("lecture_id", 0)
                        } catch (e: JSONException) {
                            0L
                        }
                        if (rowLectureId == lectureId) {
                            offlineProgressModel.delete(row)
                        }
                    }
                }
            }
        }

        // Unlike the other flags, wifi is read when the job runs, not when it was created.
        val wifi = if (CourseUtils.isWifiConnected()) 1 else 0

        val progressData = JSONObject()
        progressData.put("position", position)
        progressData.put("total", duration)
        progressData.put("is_offline_progress", isOfflineProgress)
        progressData.put("is_bg_progress", consumedType)
        progressData.put("is_android_player", playerType)
        progressData.put("playback_speed", playbackSpeed)
        progressData.put("is_downloaded_content", isOfflineContent)
        progressData.put("extdisplay_chromecast", isChromeCastProgress)
        progressData.put("is_wifi", wifi)
        progressData.put("course_id", lectureCompositeId.courseId)
        progressData.put("lecture_id", lectureCompositeId.lectureId.lectureId)
        // The pattern writes local date-time and an offset in +hh:mm form, using the device's
        // default zone.
        progressData.put("time", ProgressUpdatedJob.timestampFormatter.format(Instant.M(time)))

        val context = JSONObject()
        context.put("type", "Lecture")
        progressData.put("context", context)

        // This flag tells the catch block whether the entry already sits in ProgressCache, so it
        // is never stored in both places.
        var addedToCache = false
        try {
            ProgressCache.add(progressData)
            addedToCache = true
            analytics.trackWithData("Lecture Progress Object Created", progressData)
            val jsonString = ProgressCache.getJson()
            // Send once enough progress entries have been cached
            val hasEnoughProgress = if (jsonString != null) {
                try {
                    // For example, a cache of 4 entries is not sent unless position equals
                    // duration; the fifth entry triggers the post. A cache that fails to parse is
                    // reported and counts as not full.
                    JSONArray(jsonString).length() >= 5
                } catch (e: JSONException) {
                    ErrorReporter.reportException(e)
                    false
                }
            } else {
                false
            }
            if (hasEnoughProgress || position == duration) {
                // The lecture's own course and id are used; the cache was already flushed above if
                // it held entries for another lecture.
                sendProgress(lecture!!.courseId, lecture!!.id)
            }
        } catch (t: Throwable) {
            // On a failure before this entry reached the progress cache, it is kept in the offline
            // table for a later run to drain.
            reportProgressError(t)
            // If ProgressCache.add itself threw, the entry is saved to the offline table for a
            // later run to drain. If it was added, it stays in the cache for the next send.
            if (!addedToCache) {
                val progressJson = progressData.toString()
                offlineProgressModel.saveSync(progressJson)
            }
        }

    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // no-op
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        // Errors are counted for analytics on every failure, before the retry decision is handed
        // to shouldRetry.
        reportProgressError(throwable)

        return RetryConstraint(shouldRetry(throwable))
    }

    override fun injectDependencies(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Only 405 and 404 responses are tracked; other statuses and errors send nothing.
     */
    fun reportProgressError(throwable: Throwable) {
        if (hasHttpStatus(throwable, 405)) {
            analytics.trackWithProperty("Lecture Progress API 4XX Response", Pair("error code", "405"))
        } else if (hasHttpStatus(throwable, 404)) {
            analytics.trackWithProperty("Lecture Progress API 4XX Response", Pair("error code", "404"))
        }
    }

    /**
     * Posts the whole cached array as one JSON body. The cache keys are removed only after
     * postProgress returns, so an exception from it leaves the batch in place. The count is read
     * before the keys are removed.
     */
    open fun sendProgress(courseId: Long, lectureId: Long) {
        val progressJsonData = ProgressCache.getJson()

        val body = RequestBody.create(
            MediaType.b("application/json; charset=utf-8"),
            progressJsonData
        )

        apiClient.postProgress(courseId, lectureId, body)
        analytics.trackWithProperty(
            "Lecture Progress Sent",
            Pair(
                "count", SecurePreferences.getInstance().getInt("progress json array size", 0)
            )
        )
        SecurePreferences.getInstance().remove("progress json array")
        SecurePreferences.getInstance().remove("progress json array size")
    }

    companion object {

        val timestampFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
                .withZone(ZoneId.systemDefault())

        /**
         * Shared by every call to enqueueIfChanged and used to drop a repeat of the last enqueued
         * position.
         */
        var lastCompositeId: LectureCompositeId? = null
        var lastPosition = -1

        @JvmStatic
        fun enqueueIfChanged(
            jobExecutor: JobExecuter,
            compositeId: LectureCompositeId,
            position: Int,
            duration: Int,
            playerType: Boolean,
            isChromeCastProgress: Boolean,
            playbackSpeed: Float,
            force: Boolean
        ): Boolean {
            // Non-positive values are rejected before the other tests, so even a forced update
            // needs a position and duration above 0.
            if (duration <= 0 || position <= 0) {
                return false
            }

            // For example, position 30 passes, 31 passes only when forced, and a position equal to
            // the duration always passes.
            if (force || position % 15 == 0 || position == duration) {
                // The id is compared by reference, so an equal composite id held in a new object
                // counts as a change and the position is enqueued again.
                if (lastCompositeId !== compositeId || lastPosition != position) {
                    lastCompositeId = compositeId
                    lastPosition = position

                    jobExecutor.addJob(
                        ProgressUpdatedJob(
                            compositeId,
                            position,
                            duration,
                            isChromeCastProgress,
                            playerType,
                            playbackSpeed
                        )
                    )
                    // True only when a job was actually added; every filtered case returns false.
                    return true
                }
            }
            return false
        }
    }
}
