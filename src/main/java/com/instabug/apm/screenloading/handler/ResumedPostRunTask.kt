/*
 * Runnable that records a resume capture for an activity on the executor.
 * ScreenLoadingCallbackHandler's pre-Q resume path uses it, with a capture taken inside the main
 * thread's front-of-queue message.
 */
package com.instabug.apm.screenloading.handler

import android.app.Activity
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.util.getActivityName
import com.instabug.apm.util.ErrorLogUtil

internal class ResumedPostRunTask(
    val handler: ScreenLoadingCallbackHandler,
    val activity: Activity,
    val callbacks: ScreenLoadingCallbackHandler,
    val resumedActivity: Activity,
    val eventCapture: EventTimeMetricCapture?
) : Runnable {
    override fun run() {
        val logger = handler.logger
        try {
            // Tracking is checked when the task runs, not when it was queued, so a feature
            // disabled in between causes the capture to be dropped.
            if (ScreenLoadingCallbackHandler.shouldTrack(
                    handler,
                    activity
                )
            ) {
                callbacks.nativeScreenLoadingRepo.addScreenLoadingCapture(
                    resumedActivity.getActivityName(),
                    eventCapture
                )
            }
        } catch (t: Throwable) {
            ErrorLogUtil.log(
                logger,
                "error while handling native screen loading callback: onActivityResumedPostRun",
                t
            )
        }
    }
}
