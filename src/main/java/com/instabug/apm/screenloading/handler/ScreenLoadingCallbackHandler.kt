/*
 * Records screen-loading data for each activity that is not an Instabug screen. Every lifecycle
 * callback hands its work to the executor, where shouldTrack runs and the result is written to the
 * ScreenLoadingRepository under the activity's name. Each callback except onActivityPaused tags
 * its capture with its own integer code, and no two codes match. The pre-created and created
 * callbacks also record start and end times, and a pause starts a screen. Every task on the
 * executor catches and logs any Throwable itself, and only onActivityResumed delegates to Runnable
 * classes and, below Android Q, to a main-thread post.
 */
package com.instabug.apm.screenloading.handler

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.Provider
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks
import com.instabug.apm.uitrace.util.getActivityName
import com.instabug.apm.util.ErrorLogUtil
import com.instabug.library._InstabugActivity
import java.util.concurrent.Executor

/**
 * The repository and logger are internal so that ResumedTask and ResumedPostRunTask can reach them
 * through the handler they hold. The main-thread provider's result is cast to Handler in
 * onActivityResumed outside any try block, so it must return a Handler.
 */
internal class ScreenLoadingCallbackHandler(
    private val executor: Executor,
    private val mainThreadHandlerProvider: Provider<*>,
    private val configurationProvider: ApmConfiguration,
    internal val nativeScreenLoadingRepo: ScreenLoadingRepository,
    internal val logger: InstabugApmLogger
) : ActivityCallbacks {


    override fun onActivityPostStarted(
        activity: Activity,
        capture: EventTimeMetricCapture?
    ) {
        // Tracking is decided on the executor thread when the task runs. A feature switched off
        // after the callback but before the task runs still drops the metric, and every callback
        // below follows this pattern.
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    // The capture is nullable and is passed through unchanged.
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        5
                    )
                }
            } catch (t: Throwable) {
                // Logging here keeps one failed repository call from ending the executor task with
                // an exception.
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPostStarted",
                    t
                )
            }
        }
    }

    override fun onActivityPaused(activity: Activity, capture: EventTimeMetricCapture?) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    // A pause starts a screen keyed by the paused activity's name; no metric code
                    // is recorded for this callback.
                    nativeScreenLoadingRepo.startScreen(activity.getActivityName())
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPaused",
                    t
                )
            }
        }
    }

    override fun onActivityPreResumed(activity: Activity, capture: EventTimeMetricCapture?) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        6
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPreResumed",
                    t
                )
            }
        }
    }


    override fun onActivityPreStarted(activity: Activity, capture: EventTimeMetricCapture?) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        3
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPreStarted",
                    t
                )
            }
        }
    }


    override fun onActivityPreCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        capture: EventTimeMetricCapture?,
        startTimeMicro: Long
    ) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    // startTimeMicro is forwarded unchanged, and the start entry is written before
                    // the code-0 metric within the same task.
                    nativeScreenLoadingRepo.addScreenStart(startTimeMicro, activity.getActivityName())
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        0
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPreCreated",
                    t
                )
            }
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        capture: EventTimeMetricCapture?,
        endTimeMicro: Long
    ) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    // Mirrors onActivityPreCreated: the end time is written before the code-1
                    // metric for the same activity name.
                    nativeScreenLoadingRepo.addScreenEnd(endTimeMicro, activity.getActivityName())
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        1
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityCreated",
                    t
                )
            }
        }
    }

    override fun onActivityResumed(
        loadTimeInNano: Long,
        activity: Activity,
        capture: EventTimeMetricCapture?
    ) {
        // Below Android Q the post-run capture is scheduled at the front of the main thread queue
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            (mainThreadHandlerProvider.invoke() as Handler).postAtFrontOfQueue {
                // postAtFrontOfQueue runs this once the current main-thread message finishes,
                // ahead of messages already queued. The new EventTimeMetricCapture is therefore
                // made at that moment, not at the callback, and it replaces the callback's
                // capture.
                executor.execute(
                    ResumedPostRunTask(this, activity, this, activity, EventTimeMetricCapture())
                )
            }
        }
        // Queued on every API level, and queued at once, so it is submitted before the post-run
        // task, which reaches the executor only when the posted message runs. The try block lives
        // inside ResumedTask.
        executor.execute(ResumedTask(this, activity, this, activity, capture))
    }

    /**
     * This task can be queued ahead of the pre-Q post-run task, because that task is submitted
     * only when the front-of-queue message runs.
     */
    override fun onActivityPostResumed(activity: Activity, capture: EventTimeMetricCapture?) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        8
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPostResumed",
                    t
                )
            }
        }
    }


    override fun onActivityStarted(activity: Activity, capture: EventTimeMetricCapture?) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        4
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityStarted",
                    t
                )
            }
        }
    }

    override fun onActivityPostCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        capture: EventTimeMetricCapture?
    ) {
        executor.execute {
            try {
                if (shouldTrack(this, activity)) {
                    nativeScreenLoadingRepo.addScreenLoadingMetric(
                        activity.getActivityName(),
                        capture,
                        2
                    )
                }
            } catch (t: Throwable) {
                ErrorLogUtil.log(
                    logger,
                    "error while handling native screen loading callback: onActivityPostCreated",
                    t
                )
            }
        }
    }

    companion object {

        // Instabug's own screens are never tracked; other screens only while the feature is enabled
        @JvmStatic
        fun shouldTrack(handler: ScreenLoadingCallbackHandler, activity: Activity): Boolean {
            // The type check comes first, so Instabug screens are rejected without consulting the
            // configuration.
            val isAnInstabugScreen = activity is _InstabugActivity
            return !isAnInstabugScreen && handler.configurationProvider.isScreenLoadingEnabled()
        }
    }

}
