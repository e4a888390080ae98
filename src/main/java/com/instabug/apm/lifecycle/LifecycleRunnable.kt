package com.instabug.apm.lifecycle

import android.app.Activity
import android.net.ConnectivityManager
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.instabug.apm.model.AppLaunchStage
import com.instabug.apm.model.AppLaunchStageType
import com.instabug.apm.model.EventTimeMetricCapture

/**
 * `LifecycleRunnable` is a [Runnable] implementation that can be used to run different actions
 *  based on a mode.
 *
 * @property mode The mode of the runnable, which can be one of the following values:
 *   - 0: Handle activity creation.
 *   - 1: Handle activity start.
 *   - 2: Run a synchronized transport upload task.
 *
 * @constructor
 * Create a new `LifecycleRunnable` instance.
 *
 * @param mode The mode of the runnable (see [LifecycleRunnable.mode]).
 * @param flag An integer flag used for some actions.
 * @param target The target object for the runnable.
 * @param data The data object for the runnable.
 * @param extra The extra object for the runnable.
 */
class LifecycleRunnable private constructor(

    val mode: Int,
    val flag: Int,
    val target: Any?,
    val data: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Constructor for LifecycleRunnable with an app launch mode
     *  - 0: Handle activity creation.
     *  - 1: Handle activity start.
     */
    constructor(
        flag: Int,
        target: AppLaunchRecorder,
        data: EventTimeMetricCapture,
        extra: Activity,
        mode: Int,
    ) : this(mode, flag, target, data, extra)

    /**
     * Alternate constructor for LifecycleRunnable with mode as 2
     *  - 2: Run a synchronized transport upload task.
     */
    constructor(
        uploader: Uploader,
        transportContext: TransportContext,
        attemptNumber: Int,
        onComplete: Runnable,
    ) : this(
        target = uploader,
        data = transportContext,
        flag = attemptNumber,
        extra = onComplete,
        mode = 2
    )

    override fun run() {
        when (mode) {
            0 -> { // activity created
                val eventTimeMetricCapture: EventTimeMetricCapture = data as EventTimeMetricCapture
                val recorder: AppLaunchRecorder = target as AppLaunchRecorder
                val activity: Activity = extra as Activity
                val repository = recorder.appLaunchDataRepository

                // The creation stage is recorded only when flag equals
                // AppLaunchRecorder.DEFAULT_VALUE, yet the waiting flag below is cleared for every
                // flag.
                if (flag == AppLaunchRecorder.DEFAULT_VALUE) {
                    val appCreation: AppLaunchStage? =
                        repository.appLaunchStages[AppLaunchStageType.APP_CREATION]

                    // App creation ends at the same micro time that activity creation begins, so
                    // the two stages abut; with no app creation entry nothing is ended.
                    appCreation?.endTime = eventTimeMetricCapture.getMicroTime()

                    repository.appLaunchStages[AppLaunchStageType.ACTIVITY_CREATION] =
                        AppLaunchStage(
                            4,
                            eventTimeMetricCapture.getTimeStampMicro(),
                            eventTimeMetricCapture.getMicroTime(),
                            activity.javaClass.name
                        )
                }
                repository.isWaitingForActivityCreation = false
            }

            // activity started
            1 -> {
                val eventTimeMetricCapture: EventTimeMetricCapture = data as EventTimeMetricCapture
                val recorder: AppLaunchRecorder = target as AppLaunchRecorder
                val activity: Activity = extra as Activity
                // Only flag 1 counts as a start; any other value records the activity as not
                // started.
                val isStarting = flag == 1
                val repository = recorder.appLaunchDataRepository

                repository.isActivityStarted = isStarting
                // A start clears this, and nothing here sets it back to true, so once false it
                // stays false.
                repository.isWaitingForActivityStart =
                    repository.isWaitingForActivityStart && !isStarting

                if (isStarting) {
                    val appLaunchStages = repository.appLaunchStages
                    val activityCreation = appLaunchStages[AppLaunchStageType.ACTIVITY_CREATION]

                    // Activity creation ends where activity start begins, sharing one micro time.
                    activityCreation?.endTime = eventTimeMetricCapture.getMicroTime()
                    appLaunchStages[AppLaunchStageType.ACTIVITY_START] =
                        AppLaunchStage(
                            4,
                            eventTimeMetricCapture.getTimeStampMicro(),
                            eventTimeMetricCapture.getMicroTime(),
                            activity.javaClass.name
                        )
                }
            }


            // Sync runtime workflow
            else -> {
                // Any mode other than 0 or 1 takes this branch; here flag is the attempt number,
                // target the uploader, data the transport context and extra the completion
                // callback.
                val uploader: Uploader? = target as Uploader?
                val transportContext: TransportContext? = data as TransportContext?
                val onComplete: Runnable? = extra as Runnable?
                val guard = uploader!!.f

                try {
                    val eventStore = uploader.c
                    guard.c(androidx.core.view.inputmethod.a(eventStore, 8))

                    val activeNetworkInfo =
                        (uploader.a.getSystemService("connectivity") as ConnectivityManager)
                            .activeNetworkInfo
                    // With no active network, or one that is not connected, no direct upload is
                    // made; a task carrying the context, the attempt number and 1 goes to guard.c
                    // instead.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected)) {
                        guard.c(
                            androidx.media3.exoplayer.analytics.f(
                                uploader,
                                transportContext,
                                flag,
                                1
                            )
                        )
                    } else {
                        uploader.a(
                            transportContext,
                            flag
                        )
                    }
                } catch (e: SynchronizationException) {
                    // A failed synchronization passes the context to uploader.d.a with the next
                    // attempt number, so attempt 2 becomes 3.
                    uploader.d.a(transportContext, flag + 1)
                } finally {
                    // Runs in finally, so the completion callback fires after every outcome of
                    // this branch, including a SynchronizationException or any other exception
                    // thrown above.
                    onComplete!!.run()
                }
            }
        }
    }

}
