package com.veltaren.android.studysession

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionStarted
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import java.time.Instant

class StudySessionHelper(
    val mainActivity: Activity,
    val securePreferences: SecurePreferences,
    val sessionDataManager: StudySessionDataManager
) {
    fun showCompletionSheet(activity: FragmentActivity?) {
        // The flag is cleared before the activity check, so a completion that arrives with no
        // usable activity is dropped rather than shown later.
        sessionDataManager.isCompletionPending = false
        if (activity == null || activity.isFinishing) return

        val learningStreakBottomSheet =
            activity.supportFragmentManager.findFragmentByTag("tag_learning_streak_bottom_sheet_fragment")
        // If the learning streak sheet is visible, the completion sheet is skipped so the two
        // sheets don't stack. The pending flag is already cleared by then.
        if (learningStreakBottomSheet?.isVisible != true) {
            SessionCompletionBottomSheetFragment()
                .show(
                    activity.supportFragmentManager,
                    "tag_session_completion_bottom_sheet_fragment"
                )
        }
    }

    fun isDndAccessGranted(): Boolean {
        val notificationManager =
            mainActivity.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        return notificationManager.isNotificationPolicyAccessGranted
    }

    /**
     * Turns Do Not Disturb on (priority only, media allowed) or off (all interruptions).
     *
     * Does nothing if the app has no notification policy access.
     *
     * @param enable true to enable DND, false to disable DND.
     */
    fun setDoNotDisturb(enable: Boolean) {
        val notificationManager =
            mainActivity.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // Check if the app has been granted DND policy access.
        if (notificationManager.isNotificationPolicyAccessGranted) {
            if (enable) {
                // Enable DND: Set filter to allow only essential interruptions (PRIORITY).
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)

                // Priority policy that only lets media through.
                val policy = NotificationManager.Policy(
                    NotificationManager.Policy.PRIORITY_CATEGORY_MEDIA,
                    0,
                    0
                )
                // Only the media category is allowed through. The two zero arguments are the
                // priority call and message sender settings.
                notificationManager.setNotificationPolicy(policy)
            } else {
                // Disable DND: Set filter to allow all interruptions.
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
            }
        }
    }

    /**
     * Starts the study session using the selected timer duration.
     *
     * - Retrieves the duration from sessionDataManager.sessionData.timerSelection.
     * - Initializes the timer state and UI.
     * - Sets the session end time using the current system time plus the duration.
     * - Starts the call back after selected duration.
     */
    fun startStudySessionService() {
        // The duration is read once here, so changing timerSelection later does not alter a
        // session that is already running.
        val selectedDuration = sessionDataManager.getSelectedDurationMinutes()

        EventTracker.track(
            StudySessionStarted(
                timerDuration = selectedDuration,
            )
        )

        sessionDataManager.apply {
            sessionData.sessionStatus = SessionStatus.IN_PROGRESS
            sessionData.textStatus = R.string.study_session_in_progress

            // The 60_000L literal keeps the product a Long. Example: 20 minutes gives 1,200,000
            // ms.
            durationMillis = selectedDuration * 60_000L
            val endTime = Instant.now().plusMillis(durationMillis).toEpochMilli()

            sessionData.remainingTimeFormatted = formatElapsedTime()
            sessionEndTime = endTime
            // Uses the main looper so tickRunnable and onTimerFinished run on the UI thread.
            handler = Handler(Looper.getMainLooper()).also { handler ->
                handler.postDelayed(tickRunnable, durationMillis)
            }
            // This replaces any earlier onSessionEnded callback on every start. Ending the session
            // turns Do Not Disturb back off.
            onSessionEnded = {
                setDoNotDisturb(enable = false)
            }

            // Do Not Disturb is switched on after the timer is posted. Without notification policy
            // access this does nothing and the session still runs.
            setDoNotDisturb(enable = true)
            onSessionStarted?.invoke()
        }
    }

    private companion object {
        val initialFlag = 0
    }
}
