/*
 * Measures screen loading for each activity instance by posting one Runnable per lifecycle
 * callback to the executor. A trace is created on the created and started callbacks, started with
 * a device snapshot on the loaded callback, and ended on the paused callback. Every task keys the
 * repository by an id built from the activity name and hash code, so all callbacks of one instance
 * reach the same trace. Each task rechecks shouldTrace when it runs and logs any failure instead
 * of propagating it. A new session finishes all running traces, and onTraceStop and onTraceReset
 * unregister and re-register the listener.
 */
package com.instabug.apm.uitrace.handler

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.handler.session.SessionListener
import com.instabug.apm.handler.session.SessionListenerRegistry
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks
import com.instabug.apm.uitrace.model.UiTraceInitParams
import com.instabug.apm.uitrace.repo.UiTraceRepository
import com.instabug.apm.uitrace.util.createUiTraceModel
import com.instabug.apm.uitrace.util.getActivityName
import com.instabug.apm.uitrace.util.logScreenEnd
import com.instabug.apm.uitrace.util.logScreenStart
import com.instabug.apm.util.ErrorLogUtil
import com.instabug.apm.util.device.DeviceInfo
import com.instabug.library._InstabugActivity
import com.instabug.library.model.common.Session
import com.instabug.library.util.DeviceStateProvider
import java.util.concurrent.Executor

/**
 * UI trace handler that monitors screen loading. The work of each
 * callback is posted to the given executor.
 */
internal class NativeUiTraceHandler(
    private val executor: Executor,
    private val repository: UiTraceRepository,
    private val configuration: ApmConfiguration,
    private val logger: InstabugApmLogger,
    private val deviceInfo: DeviceInfo,
) : ActivityCallbacks, SessionListener {

    /**
     * Collects the start snapshot for the loaded callback. System time and the capture's primary
     * timestamp go into separate fields, and the wall-clock time comes from the caller. The second
     * name is the activity title, or empty when the title is null. Battery, power-save state and
     * orientation are read from the activity when the task runs, not when the callback fired.
     */
    private fun buildUiTraceModel(
        clockTimeMillis: Long,
        eventTimeMetricCapture: EventTimeMetricCapture,
        activity: Activity
    ): UiTraceInitParams {

        val sysTimeMicros = eventTimeMetricCapture.getSysTimeMicros()
        val primaryTimestampMicros = eventTimeMetricCapture.getPrimaryTimestampMicros()

        val batteryLevel = DeviceStateProvider.getBatteryLevel(activity)

        // A null PowerManager is treated as power-save off.
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
        val isLowPowerMode = powerManager?.isPowerSaveMode == true

        // Any value other than landscape, including undefined, maps to portrait.
        val orientation =
            if (Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) "landscape" else "portrait"

        val activityName = getActivityName(activity)
        val screenFragmentName = activity.title?.toString() ?: ""

        return UiTraceInitParams(
            clockTimeMillis,
            sysTimeMicros,
            primaryTimestampMicros,
            batteryLevel,
            isLowPowerMode,
            orientation,
            activityName,
            screenFragmentName
        )
    }

    /**
     * Returns uniqueId for each activity which will be used as trace ID or reference for traceId
     */
    private fun buildRuntimeTraceId(activity: Activity): String {
        val activityName: String = getActivityName(activity)
        // The hash code separates instances of the same class: an activity name of Home with hash
        // code 12345 gives Home-12345.
        return "$activityName-${activity.hashCode()}"
    }

    private fun shouldTrace(activity: Activity): Boolean {
        // This check runs inside each task rather than at callback time. A configuration change
        // therefore also applies to tasks still queued on the executor.
        return activity !is _InstabugActivity && configuration.isScreenLoadingEnabled
    }

    override fun onTraceStop() {
        kotlin.runCatching {
            // Failures while unregistering are logged, not thrown.
            ServiceLocator.getSessionListenerStore().removeListener(this)
        }.onFailure {
            ErrorLogUtil.log(logger, "error while unregistering native ui trace handler as SessionObserver", it)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?,
                                   eventTimeMetricCapture: EventTimeMetricCapture, sysTimeMicros: Long) {
        // The handler and the activity are each passed twice, filling both the handler and guard
        // slots and both the activity and resumed-activity slots. The timestamp is captured now,
        // but the work runs later on the executor.
        executor.execute(OnCreatedTask(activity, this@NativeUiTraceHandler, this@NativeUiTraceHandler, activity, sysTimeMicros))
    }

    override fun onActivityStarted(activity: Activity, bundle: Bundle?,
                                   eventTimeMetricCapture: EventTimeMetricCapture, sysTimeMicros: Long) {
        // The started callback is handed to OnPreCreatedTask, which creates a trace whether or not
        // one already exists for the id.
        executor.execute(OnPreCreatedTask(activity, this@NativeUiTraceHandler, this@NativeUiTraceHandler, activity, sysTimeMicros))
    }

    /**
     * Posts OnResumedTask, which builds the start snapshot and starts the trace under this
     * instance's id.
     */
    override fun onActivityLoaded(
        clockTimeMillis: Long, activity: Activity,
        eventTimeMetricCapture: EventTimeMetricCapture,
    ) = executor.execute(
        OnResumedTask(
            activity,
            this,
            this,
            activity,
            clockTimeMillis,
            eventTimeMetricCapture
        )
    )
    override fun onActivityPaused(activity: Activity, eventTimeMetricCapture: EventTimeMetricCapture) {
        // Posts OnPausedTask, which ends the trace stored under this instance's id.
        executor.execute(OnPausedTask(activity, this@NativeUiTraceHandler, this@NativeUiTraceHandler, activity, eventTimeMetricCapture))
    }
    override fun onNewSessionStarted(newSession: Session?, previousSession: Session?) {
        executor.execute {
            // Ends all traces the repository holds as running, passing the current
            // System.nanoTime() value.
            repository.finishRunningUiTraces(System.nanoTime())
        }
    }

    override fun onTraceReset() {
        kotlin.runCatching {
            SessionListenerRegistry.addListener(this)
        }.onFailure {
            ErrorLogUtil.log(logger, "error while registering native ui trace handler as SessionObserver", it)
        }
    }

    private class OnCreatedTask(
        private val activity: Activity,
        private val nativeHandler: NativeUiTraceHandler,
        private val guardHandler: NativeUiTraceHandler,
        private val resumedActivity: Activity,
        private val sysTimeMicros: Long
    ) : Runnable {
        override fun run() {
            // The message is built before runCatching so that onFailure can use it. The logger
            // comes from the guard handler.
            val message = "error while handling ui trace for ${
                getActivityName(
                    activity
                )
            } at onActivityCreated"
            val logger = guardHandler.logger
            kotlin.runCatching {
                if (guardHandler.shouldTrace(activity)) {
                    val activityUiTrace = nativeHandler.repository.getUiTrace(
                        nativeHandler.buildRuntimeTraceId(resumedActivity)
                    )
                    // Creates a trace only when none is stored under this id, so a trace already
                    // created for this instance is kept.
                    if (activityUiTrace == null) {
                        nativeHandler.repository.createTrace(
                            sysTimeMicros,
                            nativeHandler.buildRuntimeTraceId(resumedActivity)
                        )
                    }
                }
            }.onFailure {
                ErrorLogUtil.log(logger, message, it)
            }
        }
    }

    private class OnPreCreatedTask(
        private val activity: Activity,
        private val nativeHandler: NativeUiTraceHandler,
        private val guardHandler: NativeUiTraceHandler,
        private val resumedActivity: Activity,
        private val sysTimeMicros: Long
    ) : Runnable {
        override fun run() {
            val message = "error while handling ui trace for ${
                getActivityName(
                    activity
                )
            } at onActivityPreCreated"
            val logger = guardHandler.logger
            kotlin.runCatching {
                if (guardHandler.shouldTrace(activity)) {
                    // Unlike OnCreatedTask, this does no lookup first, so createTrace is called
                    // even if a trace already exists under the same id.
                    nativeHandler.repository.createTrace(
                        sysTimeMicros,
                        nativeHandler.buildRuntimeTraceId(resumedActivity)
                    )
                }
            }.onFailure {
                ErrorLogUtil.log(logger, message, it)
            }
        }
    }

    private class OnPausedTask(
        private val activity: Activity,
        private val nativeHandler: NativeUiTraceHandler,
        private val guardHandler: NativeUiTraceHandler,
        private val resumedActivity: Activity,
        private val eventTimeMetricCapture: EventTimeMetricCapture
    ) : Runnable {
        override fun run() {
            val message = "error while handling ui trace for ${
                getActivityName(
                    activity
                )
            } at onActivityPaused"
            val logger = guardHandler.logger
            kotlin.runCatching {
                if (guardHandler.shouldTrace(activity)) {
                    val senderTraceId = nativeHandler.buildRuntimeTraceId(resumedActivity)
                    // The end snapshot uses the capture's primary timestamp and the handler's
                    // device info.
                    val activityUiTrace = createUiTraceModel(
                        resumedActivity,
                        nativeHandler.deviceInfo,
                        eventTimeMetricCapture.getPrimaryTimestampMicros()
                    )
                    // A null result from endTrace skips the end log.
                    val uiTrace = nativeHandler.repository.endTrace(senderTraceId, activityUiTrace)
                    if (uiTrace != null) {
                        logScreenEnd(
                            nativeHandler.logger,
                            getActivityName(resumedActivity),
                            uiTrace
                        )
                    }
                }
            }.onFailure {
                ErrorLogUtil.log(logger, message, it)
            }
        }
    }

    private class OnResumedTask(
        private val activity: Activity,
        private val nativeHandler: NativeUiTraceHandler,
        private val guardHandler: NativeUiTraceHandler,
        private val resumedActivity: Activity,
        private val clockTimeMillis: Long,
        private val eventTimeMetricCapture: EventTimeMetricCapture
    ) : Runnable {
        override fun run() {
            val message = "error while handling ui trace for ${
                getActivityName(
                    activity
                )
            } at onActivityResumed"
            val logger = guardHandler.logger
            kotlin.runCatching {
                if (guardHandler.shouldTrace(activity)) {
                    val uiTraceModel = nativeHandler.buildUiTraceModel(
                        clockTimeMillis,
                        eventTimeMetricCapture,
                        resumedActivity
                    )
                    val traceId = nativeHandler.buildRuntimeTraceId(resumedActivity)
                    // Uses the same instance id as the create and pause tasks, which lets
                    // OnPausedTask end this trace.
                    nativeHandler.repository.startTrace(traceId, uiTraceModel)

                    // The start log uses the activity name without the hash-code suffix.
                    logScreenStart(
                        nativeHandler.logger,
                        getActivityName(resumedActivity)
                    )
                }
            }.onFailure {
                ErrorLogUtil.log(logger, message, it)
            }
        }
    }
}
