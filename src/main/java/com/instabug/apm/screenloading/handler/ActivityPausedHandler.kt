/*
 * Activity callback that reacts only to pauses. It queues a task on the executor, and that task
 * logs an SDK error when screen loading is disabled. When the feature is enabled, the task ends
 * without doing anything further.
 */
package com.instabug.apm.screenloading.handler

import android.app.Activity
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks
import com.instabug.apm.util.ErrorLogUtil
import java.util.concurrent.Executor

internal class ActivityPausedHandler(
    private val configurationProvider: ApmConfiguration,
    cacheHandler: UiTraceCacheHandler,
    private val executor: Executor,
    private val logger: InstabugApmLogger
) : ActivityCallbacks {

    override fun onActivityPaused(activity: Activity, capture: EventTimeMetricCapture?) {
        // Runs off the caller's thread. Any Throwable from the configuration check or the logging
        // is caught and logged, so it does not escape into the executor.
        executor.execute {
            try {
                if (configurationProvider.isScreenLoadingEnabled())
                    return@execute
                else
                    logger.logSdkError("CPScreenLoadingHandler.onActivityPaused was not called because feature is disabled")
            } catch (t: Throwable) {
                ErrorLogUtil.log(logger, "error while reporting ScreenLoading", t)
            }
        }
    }
}
