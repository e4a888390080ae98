/*
 * A no-argument function object that runs one activity task chosen by the action code, so it can
 * be passed wherever a () -> Unit callback is expected. The study-session branch tracks completion
 * with the selected duration in minutes. It then shows a snackbar on the activity's root view and
 * finally calls the optional stop hook. The other branches either clear the event debugger or
 * share its text.
 */
package com.veltaren.android.commonui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionCompleted
import com.veltaren.eventtracking.EventDebugger
import com.veltaren.eventtracking.EventTracker
import timber.log.Timber

class BaseActivityTask(
    private val activity: BaseActivity,
    private val action: Int
) : () -> Unit {

    // 0: study session completed, 1: clear debug events, otherwise share debug events.
    override fun invoke() {
        when (action) {
            0 -> activity.studySessionManager.let { sessionManager ->
                EventTracker.track(
                    StudySessionCompleted(sessionManager.getSelectedDurationMinutes())
                )
                sessionManager.showCompletedSnackBar(activity.window.decorView.rootView)
                // onStopService is nullable; a manager without a stop hook simply skips this step.
                sessionManager.onStopService?.invoke()
            }
            1 -> EventDebugger.clear()
            else -> {
                // The debugger's toString output is the shared plain text.
                val content = EventDebugger.toString()
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, content)
                }
                // If no app handles ACTION_SEND, the error is only logged.
                try {
                    activity.startActivity(share)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
        }
    }
}
