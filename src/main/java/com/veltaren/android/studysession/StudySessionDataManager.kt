package com.veltaren.android.studysession

import android.content.Context
import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.veltaren.android.ufg.R
import java.time.Instant

class StudySessionDataManager(val context: Context) {
    companion object {
        /**
         * Values are minutes. sessionData.timerSelection is an index into this array, so it must
         * stay within 0..6 or getSelectedDurationMinutes() throws.
         */
        val durationOptions = arrayOf(5, 10, 20, 30, 40, 50, 60)
    }

    val sessionData = StudySessionData()
    var isActive = false

    var isTimerRunning = false

    // Set once the timer completes, until the completion sheet is shown.
    var isCompletionPending = false

    // Set while the DND permission sheet is up; a session does not start from the featured card meanwhile.
    var awaitingDndPermission = false

    var sessionEndTime = Instant.now().toEpochMilli()
    var durationMillis: Long = 0L

    var handler: Handler? = null
    /**
     * This is posted once with the full duration as its delay, so it fires a single time at the
     * end rather than every second. It never calls onTick.
     */
    val tickRunnable = Runnable {
        isTimerRunning = false
        isCompletionPending = true
        sessionData.sessionStatus = SessionStatus.COMPLETED
        onTimerFinished?.invoke()
    }

    // Callbacks from the UI/service layer
    var onTick: (() -> Unit)? = null
    var onTimerFinished: (() -> Unit)? = null
    var onPause: (() -> Unit)? = null
    var onSessionEnded: (() -> Unit)? = null
    var onSessionStarted: (() -> Unit)? = null
    var onSessionCancelled: (() -> Unit)? = null
    var onReset: (() -> Unit)? = null
    var onStopService: (() -> Unit)? = null

    // Set by the resumed activity; runs there when a completed session is reported.
    @JvmField
    var activityCallback: (() -> Unit)? = null

    /**
     * Formats the current duration as hours, minutes and seconds
     * using the in_session_time_format resource.
     */
    fun formatElapsedTime(): String {
        // Example: 5,400,000 ms gives 1 hour, 30 minutes and 0 seconds.
        val hours = durationMillis / 3_600_000
        val minutes = (durationMillis % 3_600_000) / 60_000
        val seconds = (durationMillis % 60_000) / 1_000

        return String.format(
            context.getString(R.string.in_session_time_format),
            hours,
            minutes,
            seconds
        )
    }

    fun getSelectedDurationMinutes(): Int = durationOptions[sessionData.timerSelection]

    fun getDurationLabels(): Array<String> {
        return durationOptions.map { duration ->
            String.format(context.getString(R.string.timer_duration_minutes), duration)
        }.toTypedArray()
    }

    // Resets the session to its initial, not-started state
    fun reset() {
        sessionData.sessionStatus = SessionStatus.NOT_STARTED
        sessionData.textStatus = R.string.duration
        sessionEndTime = Instant.now().toEpochMilli()
        durationMillis = 0L
        sessionData.remainingTimeFormatted = formatElapsedTime()
        // Cancels a still-pending completion so a reset session never reports finishing. Before
        // the first start handler is null and nothing is cancelled.
        handler?.removeCallbacks(tickRunnable)
        isCompletionPending = false
    }

    /**
     * Tells the user on [view] that the session is complete.
     */
    fun showCompletedSnackBar(view: View) {
        Snackbar.make(view, R.string.congratulations_complete_study_session, Snackbar.LENGTH_LONG).show()
    }
}
