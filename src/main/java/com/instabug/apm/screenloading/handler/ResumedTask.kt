/*
 * Runnable queued by ScreenLoadingCallbackHandler.onActivityResumed to record the resumed metric
 * off the main thread. handler supplies the logger and the tracking check, and callbacks supplies
 * the repository; the shown caller passes the same handler for both.
 */
package com.instabug.apm.screenloading.handler

import android.app.Activity
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.util.getActivityName
import com.instabug.apm.util.ErrorLogUtil

internal class ResumedTask(
    private val handler: ScreenLoadingCallbackHandler,
    private val activity: Activity,
    private val callbacks: ScreenLoadingCallbackHandler,
    private val resumedActivity: Activity,
    private val eventCapture: EventTimeMetricCapture?
) : Runnable {
    override fun run() {
        val logger = handler.logger
        try {
            if (ScreenLoadingCallbackHandler.shouldTrack(
                    handler,
                    activity
                )
            ) {

                // Code 7 differs from every code the handler's other callbacks pass. The capture
                // may be null and is forwarded as received.
                callbacks.nativeScreenLoadingRepo.addScreenLoadingMetric(
                    resumedActivity.getActivityName(),
                    eventCapture,
                    7
                )


            }

        } catch (t: Throwable) {
            ErrorLogUtil.log(
                logger,
                "error while handling native screen loading callback: onActivityResumed",
                t
            )
        }
    }
}
