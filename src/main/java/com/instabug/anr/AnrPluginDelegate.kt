/*
 * Runs thread-based ANR monitoring in response to SDK core events and activity lifecycle
 * callbacks. At most one AnrDetectorThread is held in monitorThread. It is created only when none
 * exists, ANR is available, the app process is in the foreground and Instabug.h() returns true. It
 * is interrupted and cleared when monitoring should stop. While isAnrDetectionSupported is true,
 * the lifecycle and wake hooks leave the thread alone, and refreshMonitoring tears it down.
 */
package com.instabug.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.braze.ui.inappmessage.f
import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.Module
import com.instabug.commons.configurations.ConfigurationsProvider
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

/**
 * Plugin delegate implementation for the ANR  module.
 * This class manages the ANR  detection component and provides the necessary
 * implementations for the plugin system.
 * It acts as a delegate that can be used by the plugin to control the ANR  functionality.
 */
class AnrPluginDelegate :
    Module,
    KeyboardVisibilityListener {
    private val configurationsProvider: ConfigurationsProvider by lazy {
        AnrDependencies.configurationsProviderLazy.value
    }
    val config: AnrConfiguration by lazy {
        AnrDependencies.getConfiguration()
    }
    internal val reproCapturingHandle by lazy {
        CoreServiceLocator.h()
    }
    private var monitorThread: AnrDetectorThread? = null

    /**
     * Feature and repro-state events both pass config to reproCapturingHandle again, and
     * NetworkActivated work is queued only while ANR is available.
     */
    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> {
                if (config.isAnrAvailable()) {
                    PoolProvider.n(f(2))
                }
            }

            is IBGSdkCoreEvent.FeaturesFetched -> {
                PoolProvider.n(
                    androidx.core.content.res.a(
                        20,
                        this,
                        sdkCoreEvent.b,
                    ),
                )
            }

            is IBGSdkCoreEvent.Features -> refreshMonitoring()
            is IBGSdkCoreEvent.ReproState -> {
                // The event's repro state goes to the provider before the handle is given config.
                configurationsProvider.a(sdkCoreEvent.b)
                reproCapturingHandle.f(config)
            }
        }
    }

    /**
     * When isAnrDetectionSupported is true this returns without touching the thread. Otherwise
     * clearing the reference lets a later startMonitoring create a fresh thread.
     */
    override fun stopMonitoring() {
        if (isAnrDetectionSupported()) {
            return
        }
        monitorThread?.interrupt()
        monitorThread = null
    }

    fun refreshMonitoring() {
        reproCapturingHandle.f(config)
        // Tears down the thread when V2 detection applies or ANR is unavailable. For example, SDK
        // 29 with ANR available reaches startMonitoring.
        if (isAnrDetectionSupported() || !config.isAnrAvailable()) {
            monitorThread?.interrupt()
            monitorThread = null
        } else {
            startMonitoring()
        }
    }

    fun startMonitoring() {
        // The null check keeps a single detector thread, so repeated wake or start calls do not
        // spawn duplicates.
        if (monitorThread == null && config.isAnrAvailable() && isInForeground() && Instabug.h()) {
            monitorThread =
                AnrDetectorThread(this, AnrIncident.AnrIncidentFactory(), AnrListener())
            monitorThread?.start()
        }
    }

    /**
     * Returns false if the context, the ActivityManager or the process list is null. Otherwise it
     * returns true only if a process named after this package has foreground importance.
     */
    private fun isInForeground(): Boolean {
        val context: Context? = Instabug.d()
        val activityManager =
            context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val packageName = context?.packageName

        val isInForeground = activityManager?.runningAppProcesses?.any { processInfo ->
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName == packageName
        } == true
        return isInForeground
    }

    override fun onActivityResumed(context: Context) {
        reproCapturingHandle.f(config)
        configurationsProvider.a()
    }

    override fun onActivityStarted(context: Context) {
        if (isAnrDetectionSupported()) {
            return
        }
        PoolProvider.n(androidx.compose.material.ripple.a(this, 22))
    }

    override fun onActivityStopped() {
        if (isAnrDetectionSupported()) {
            return
        }
        monitorThread?.interrupt()
        monitorThread = null
    }

    /**
     * SDK 30 with V2 available gives true, so thread monitoring is bypassed. Any SDK below 30
     * gives false whatever the config says.
     */
    fun isAnrDetectionSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && config.isAnrV2Available()

    override fun onWake() {
        InstabugSDKLogger.d("IBG-CR", "Waking ANR plugin delegate")
        if (isAnrDetectionSupported()) {
            return
        }
        startMonitoring()
    }
}
