/*
 * Receives Choreographer frame callbacks, battery and power-save updates and activity callbacks
 * for custom UI traces. The constructor gathers its collaborators and takes the hang tracker,
 * session cache and executor from service locators rather than from parameters. When a window's
 * focus changes for any activity that is not an _InstabugActivity, a CustomUiTraceRunnable is
 * queued on the named executor, and it registers this handler with both power-state sources there.
 * The battery, power-save and pause callbacks have empty bodies, and the frame callback computes a
 * frame duration.
 */
package com.instabug.apm.handler.uitrace.customuitraces;

import android.app.Activity;
import android.view.Choreographer;

import com.instabug.apm.cache.handler.session.SessionCache;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks;
import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.apm.uitrace.uihangs.FrameDurationCalculator;
import com.instabug.apm.uitrace.uihangs.FrameTracker;
import com.instabug.apm.uitrace.uihangs.HangListener;
import com.instabug.apm.util.device.DeviceInfo;
import com.instabug.apm.util.powermanagement.BatteryLevelListener;
import com.instabug.apm.util.powermanagement.BatteryLevelMonitor;
import com.instabug.apm.util.powermanagement.BatteryLevelReceiver;
import com.instabug.library._InstabugActivity;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

/**
 * CustomUiTraceHandler listens to frames, power state changes and activity callbacks for custom UI traces.
 */
public class CustomUiTraceHandler implements
        Choreographer.FrameCallback,
        BatteryLevelListener,
        ActivityCallbacks {

    public final ApmConfiguration configuration;
    public final SessionCache sessionCache;
    public final Executor executor;
    /**
     * Declared as FrameTracker but set from the FrameDurationCalculator parameter, so the cast in
     * doFrame always holds.
     */
    public final FrameTracker frameTimer;
    public final HangListener uiHangsDetector;
    public final InstabugApmLogger logger;
    public final BatteryLevelReceiver powerStateMonitor;
    public final BatteryLevelMonitor powerStateListener;

    public CustomUiTraceHandler(
            BatteryLevelReceiver powerStateMonitor,
            BatteryLevelMonitor powerStateListener,
            DeviceInfo deviceInfo,
            ApmConfiguration configuration,
            InstabugApmLogger logger,
            FrameDurationCalculator frameTimer) {
        this.configuration = configuration;
        this.logger = logger;
        this.powerStateMonitor = powerStateMonitor;
        this.powerStateListener = powerStateListener;
        this.uiHangsDetector = UiTraceServiceLocator.getUiHangsTracker();
        this.frameTimer = frameTimer;
        // The session cache is prepared before its handler is read into sessionCache.
        ServiceLocator.prepareSessionCache();
        this.sessionCache = ServiceLocator.getSessionCacheHandler();
        // The executor is fetched while holding the ServiceLocator class lock, so the fetch cannot
        // interleave with other code synchronized on that class.
        synchronized (ServiceLocator.class) {
            this.executor = PoolProvider.getNamedExecutor("CustomUiTraceHandler");
        }
    }

    @Override
    public final void onBatteryLevelChanged(int level) {
    }

    @Override
    public final void onPowerSaveModeChanged(boolean isTracking) {
    }

    @Override
    public final void onActivityPaused(final Activity activity, final EventTimeMetricCapture EventTimeMetricCapture) {
    }

    @Override
    public final void doFrame(final long npFrameTime) {
        // A null duration ends the callback early.
        final Long frameDurationMs = ((FrameDurationCalculator) frameTimer).calculateFrameDuration(Float.MAX_VALUE, npFrameTime);
        if (frameDurationMs == null) return;
    }

    @Override
    public final void onActivityWindowFocusChanged(final Activity activity, final boolean hasFocus) {
        if (activity instanceof _InstabugActivity) return;
        // This runs on every focus change, gained or lost, because hasFocus is not checked, so
        // each call queues a fresh registration.
        final CustomUiTraceRunnable customUiTraceRunnable = new CustomUiTraceRunnable(this);
        executor.execute(customUiTraceRunnable);
    }

}
