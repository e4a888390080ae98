/*
 * Starts a UI trace for each screen. When an activity finishes creation, its name is remembered
 * and a trace is started for it. When a new session begins, the remembered screen is traced again.
 * All work runs on the injected executor, and currentScreenName is read and written only there.
 * Device state comes from the delegate's current activity at the time the task runs. onTraceStop
 * and onTraceReset unregister and re-register this object as a session listener.
 */
package com.instabug.apm.uitrace.handler

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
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
import com.instabug.apm.uitrace.util.getActivityName
import com.instabug.apm.uitrace.util.logScreenStart
import com.instabug.apm.util.ErrorLogUtil
import com.instabug.apm.util.device.DeviceInfo
import com.instabug.library._InstabugActivity
import com.instabug.library.model.common.Session
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.DeviceStateProvider
import java.util.concurrent.Executor

internal class CpUiTraceHandler(
    private val delegate: InstabugInternalTrackingDelegate,
    private val executor: Executor,
    private val configuration: ApmConfiguration,
    private val repository: UiTraceRepository,
    private val logger: InstabugApmLogger,
    private val deviceInfo: DeviceInfo,
) : ActivityCallbacks, SessionListener {

    /**
     * Name of the last screen seen by onActivityPostCreated. While it is still empty, a session
     * start traces nothing.
     */
    private var currentScreenName: String = ""

    /**
     * Removal goes through the store from ServiceLocator, while onTraceReset adds through
     * SessionListenerRegistry. Any failure is logged instead of propagating to the caller.
     */
    override fun onTraceStop() {
        kotlin.runCatching {
            ServiceLocator.getSessionListenerStore().removeListener(this)
        }.onFailure {
            ErrorLogUtil.log(logger, "error while unregistering cp ui trace handler as SessionObserver", it)
        }
    }

    override fun onTraceReset() {
        kotlin.runCatching {
            SessionListenerRegistry.addListener(this)
        }.onFailure {
            ErrorLogUtil.log(logger, "error while registering cp ui trace handler as SessionObserver", it)
        }
    }

    override fun onActivityPostCreated(
        activity: Activity, eventTimeMetricCapture: EventTimeMetricCapture
    ) {
        executor.execute {
            currentScreenName = getActivityName(activity)
            // The primary timestamp is converted from microseconds to milliseconds by integer
            // division, so 5_123_456 µs gives 5_123 ms.
            traceCurrentScreen(
                eventTimeMetricCapture.getSysTimeMicros(),
                eventTimeMetricCapture.getPrimaryTimestampMicros() / 1000,
                currentScreenName
            )
        }
    }

    override fun onNewSessionStarted(newSession: Session?, previousSession: Session?) {
        executor.execute {
            // Re-traces the remembered screen under the new session. It uses the current monotonic
            // time (nanoTime / 1000 gives microseconds) and wall-clock milliseconds instead of
            // callback timestamps.
            if (currentScreenName.isNotEmpty()) traceCurrentScreen(
                System.nanoTime() / 1000,
                System.currentTimeMillis(),
                currentScreenName
            )
        }
    }

    //region Internal
    private fun traceCurrentScreen(sysTimeMicros: Long, clockTimeMillis: Long, screenName: String) {
        // Battery, power and orientation come from whatever the delegate reports as current when
        // the task runs. That is not necessarily the activity named by screenName.
        val activity = delegate.getCurrentActivity()
        if (activity == null) {
            logger.logDebug("Can not trace the current screen because Activity is null")
        } else if (activity !is _InstabugActivity) {
            val batteryLevel = DeviceStateProvider.getBatteryLevel(activity)

            // A null PowerManager counts as power-save off.
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
            val isLowPowerMode = powerManager?.isPowerSaveMode == true

            // Any orientation other than landscape, including undefined, is recorded as portrait.
            val orientation =
                if (Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) "landscape" else "portrait"

            // The same system time fills both timestamp slots, and the screen name fills both name
            // slots.
            val uiTraceModel = UiTraceInitParams(
                clockTimeMillis, sysTimeMicros, sysTimeMicros,
                batteryLevel, isLowPowerMode, orientation, screenName, screenName
            )

            // The trace is keyed by screen name, so every start for the same screen uses the same
            // key.
            repository.startTrace(screenName, uiTraceModel)

            logScreenStart(logger, screenName)
        }
    }
    //endregion

}
