/*
 * Ties the fatal-hang detector thread to the SDK lifecycle. Configuration updates from SDK start,
 * repro-state events and feature fetches go into the configurations provider, and then the repro
 * capturing proxy is re-evaluated. The hangDetector field is the only detector state: starting
 * creates a thread only when none exists, and stopping interrupts and clears it so a later start
 * makes a fresh one. Each detected hang goes through hangCallback to the reporter and then to a
 * sync of stored hangs, which also runs when the network becomes active.
 */
package com.instabug.fatalhangs

import android.content.Context
import com.braze.ui.inappmessage.f
import com.instabug.commons.Module
import com.instabug.commons.logging.logDebug
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.di.FatalHangsLocator
import com.instabug.fatalhangs.model.FatalHang
import com.instabug.fatalhangs.sync.DefaultFatalHangsSync
import com.instabug.fatalhangs.sync.FatalHangsSync
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal class FatalHangsModule : Module {

    private val configurationsLazy = lazy {
        FatalHangsLocator.configurationsProviderLazy.value
    }

    private val configurationLazy = lazy {
        FatalHangsLocator.getConfiguration()
    }

    private val reproProxyLazy = lazy {
        CoreServiceLocator.getReproCapturingProxy()
    }


    override fun onContextCreated(context: Context) {
        // Detector start runs on a background task, and it still needs at least one started
        // activity, so this call may start nothing.
        PoolProvider.postBackgroundTask {
            startDetector()
        }
    }

    override fun onSdkStart(context: Context) {
        configurationsLazy.value.update()
        reproProxyLazy.value.evaluate(getConfiguration())

    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (sdkCoreEvent == IBGSdkCoreEvent.NetworkActivated) {
            logDebug("Fatal hangs received network activated event")
            // Stored hangs are synced only when the feature is enabled; this is the same sync that
            // hangCallback triggers.
            if (getConfiguration().isEnabled) {
                reportFatalHang()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.ReproState) {
            configurationsLazy.value.update(sdkCoreEvent.modesMap)
            reproProxyLazy.value.evaluate(getConfiguration())
        } else if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            configurationsLazy.value.update(sdkCoreEvent.response)
            reloadState()
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            reloadState()
        }
    }

    override fun startIfEnabled() {
        startDetector()
    }

    override fun stopDetector() {
        hangDetector?.interrupt()
        hangDetector = null
    }

    override fun onSdkStop() {
        hangDetector?.interrupt()
        hangDetector = null
    }

    fun getConfiguration(): FatalHangsConfiguration {
        return configurationLazy.value
    }

    fun reloadState() {
        reproProxyLazy.value.evaluate(getConfiguration())
        if (getConfiguration().isEnabled) {
            startDetector()
        } else {
            stopDetector()
            PoolProvider.getInstance().backgroundExecutor?.execute(f(9))
        }
    }

    fun startDetector() {
        // All three must hold: the feature is enabled, no detector is running (so repeated calls
        // never spawn a second thread), and at least one activity has started.
        if (getConfiguration().isEnabled && hangDetector == null && InstabugCore.getStartedActivitiesCount() > 0) {
            hangDetector = HangDetectorThread(hangCallback).apply {
                start()
            }
        }
    }

    fun reportFatalHang() {
        // The sync object is looked up under a lock on FatalHangsLocator. If the weakly held one
        // was never made or has been collected, a new DefaultFatalHangsSync is created and cached
        // under the FatalHangsSync class name.
        synchronized("com.instabug.fatalhangs.a") {
            val sync = synchronized(FatalHangsLocator) {
                val key = FatalHangsSync::class.toString()
                (FatalHangsLocator.getIfAvailable(key) ?: DefaultFatalHangsSync().also {
                    FatalHangsLocator.objectsMap[key] = WeakReference(it)
                }) as FatalHangsSync
            }
            sync.sync()
        }
    }

    private var hangDetector: HangDetectorThread? = null

    private val hangCallback = { fatalHang: FatalHang ->
        FatalHangsLocator.getReporter().report(fatalHang, Instabug.getApplicationContext())
        reportFatalHang()
    }
}
