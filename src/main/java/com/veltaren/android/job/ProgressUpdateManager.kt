/*
 * Turns player progress events into three effects: it drops invalid or repeated positions, adds to
 * per-day consumption counters in the app rating helper's secure preferences, and then saves the
 * lecture's local position and enqueues a one-time WorkManager upload. The filter state is updated
 * on the caller's thread. Loading, saving and enqueueing run later on an IO coroutine scope. The
 * constructor also reschedules the periodic progress and completion workers whenever a later
 * network state reports a connection.
 */
package com.veltaren.android.job

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.converter.JsonConverter
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.helper.AppRatingHelper
import com.veltaren.android.worker.MarkLectureCompleteWorker
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adds lecture progress updates to the lecture and schedules WorkManager jobs
 * to update the server with new progress.
 *
 * Filters repeated and erroneous events before they get to the data layer.
 */
@Singleton
class ProgressUpdateManager @Inject constructor(private val context: Context,
                                     private val lectureModel: LectureModel,
                                     private val analytics: BaseAnalytics,
                                     private val appRatingHelper: AppRatingHelper) {

    /**
     * Last accepted event, so the same lecture at the same position is not recorded twice; written
     * only after an event passes the filter.
     */
    private var lastLectureId: LectureUniqueId? = null
    private var lastPosition: Int = 0
    /**
     * Set at construction and again inside the IO coroutine for each accepted update, so it
     * changes after updateProgress has returned.
     */
    var lastUpdateTime: Long

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later updates; the
     * handler logs any uncaught throwable.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.IO +
            CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
            })

    init {
        // skip(1) ignores the first emitted state, so periodic work is scheduled only from later
        // connected emissions.
        NetworkStatus.latestState
                .skip(1)
                .subscribeBy(onError = { it.loge() }) { state ->
                    if (state.isConnected()) {
                        ProgressUpdaterWorker.schedulePeriodicWork(context)
                        MarkLectureCompleteWorker.schedulePeriodicSync(context)
                    }
                }
        lastUpdateTime = Clock.now()
    }

    fun updateProgress(update: ProgressUpdate) {
        val videoDuration = update.videoDuration
        val videoPosition = update.currentPosition

        // update every 15 seconds, at the end of the video or when forced.
        val pauseOrStopTriggered = videoPosition % 15 == 0 || videoPosition == videoDuration || update.force

        // Example: with duration 300, position 45 passes since 45 % 15 == 0, unless the previous
        // accepted event was the same lecture at 45. A position or duration of 0 or less is
        // tracked as invalid and dropped, which also keeps position 0 from passing the modulo
        // test.
        val shouldUpdate = if (videoDuration > 0 && videoPosition > 0) {
            pauseOrStopTriggered && !(lastLectureId == update.uniqueId && lastPosition == videoPosition)
        } else {
            analytics.trackEvent("Lecture Progress Invalid")
            false
        }

        if (!shouldUpdate) {
            return
        }

        lastLectureId = update.uniqueId
        lastPosition = videoPosition

        // Add the time spent on the video to the consumption tracked for the app rating.
        synchronized(appRatingHelper) {
            val assignments = Variables.currentAssignments
            val daysOfConsumption = assignments.UdemyRatingDaysOfConsumption
            // Whole days since the epoch, counted at UTC midnight. With 7 days of consumption and
            // day 19000, the key is 19000 % 7 = 2, so the slots form a ring that is reused every 7
            // days.
            val currentDay = Calendar.getInstance().timeInMillis / TimeUnit.DAYS.toMillis(1)
            val currentDayMinutesKey = (currentDay % daysOfConsumption).toInt()

            val lastUpdatedTime = appRatingHelper.securePreferences.getLong("SecondsConsumedLastUpdated")

            // Reset the counters of the days passed since the last update, at most 10 of them.
            for (i in 0 until (currentDay - lastUpdatedTime).toInt()) {
                if (i >= 10) {
                    break
                }

                if (currentDay - lastUpdatedTime <= 0L) {
                    break
                }

                val index = if (currentDayMinutesKey - i % daysOfConsumption >= 0)
                    currentDayMinutesKey - i % daysOfConsumption
                else
                // add number of days to move back to in case its negative.
                    (daysOfConsumption + currentDayMinutesKey - (i % daysOfConsumption))
                appRatingHelper.securePreferences.putInt("minutesConsumed" + index, 0)
            }

            // Update 'minutesConsumed' for the right day.
            val minutesConsumed = if (lastUpdatedTime == currentDay) {
                appRatingHelper.securePreferences.getLong("minutesConsumed" + currentDayMinutesKey)
            } else {
                0L // if last updated time is not today, initialize to 0
            }

            // Each accepted event adds a fixed 15 to today's slot, then stamps the day so the next
            // call treats today as already started.
            appRatingHelper.securePreferences.putLong((minutesConsumed + 15), "minutesConsumed" + currentDayMinutesKey)
            appRatingHelper.securePreferences.putLong(currentDay, "SecondsConsumedLastUpdated")
        }

        // Runs on the IO dispatcher, so updateProgress returns before the lecture is loaded or
        // saved.
        scope.launch {
            val lecture = lectureModel.loadByUniqueId(update.uniqueId)

            if (lecture == null) {
                Timber.e(UnspecifiedException(), "could not find lecture for update. id: ${update.uniqueId}")

                analytics.trackEvent("Lecture Progress Can't Add")
                return@launch
            }
            analytics.trackEvent("Lecture Progress Added")

            val updateTime = Clock.now()
            lastUpdateTime = updateTime

            // update the local progress
            if (lecture.startPositionLocalTimestamp < updateTime) {
                lecture.startPositionLocal = update.currentPosition
                lecture.startPositionLocalTimestamp = updateTime
                lectureModel.saveWithValidation(lecture)
            }

            // add a progress update for the server to be picked up later via WorkManager
            val progressUpload = ProgressUpload(update, updateTime)
            // Each accepted event enqueues its own one-time job, with the lecture id and upload
            // serialized to JSON.
            val inputData = Data.Builder()
                    .putString("key_lecture_unique_id", JsonConverter.toJson(lecture.uniqueId))
                    .putString("key_progress_upload", JsonConverter.toJson(progressUpload))
                    .build()
            val progressWorker = OneTimeWorkRequestBuilder<ProgressUpdaterWorker>()
                    .setInputData(inputData)
                    .build()
            WorkManager.getInstance(context).enqueue(progressWorker)
        }
    }

    companion object
}
