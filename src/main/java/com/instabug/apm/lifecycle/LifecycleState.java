package com.instabug.apm.lifecycle;

import com.instabug.apm.cache.model.CacheEntry;
import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.AppLaunchStageType;

import java.util.HashMap;

/**
 * Holds the current lifecycle state of the application.
 */
public class LifecycleState {
    /**
     * Map of metrics by app launch stage type.
     */
    public final HashMap<AppLaunchStageType, AppLaunchStage> metricsByType = new HashMap<>();

    /**
     * Indicates whether it's the first launch of the app.
     */
    public boolean isFirstLaunch = false;

    /**
     * Stores the session data associated with the app.
     * It may be {@code null} if no session data is available.
     */
    public CacheEntry appSession;

    /**
     * Indicates whether the app is currently in the foreground.
     */
    public boolean isAppInForeground = true;

    /**
     * Indicates whether the activity has been created.
     */
    public boolean isActivityCreated = true;

    /**
     * Indicates whether the activity has been started.
     */
    public boolean isActivityStarted = false;
    /**
     * Indicates whether an activity is currently resumed.
     */
    public boolean isActivityResumed = false;

    /**
     * Constructor to initialize the lifecycle state.
     * Sets up the initial app launch stage metrics.
     */
    public LifecycleState() {
        // The APP_CREATION stage is timed from this object's construction, so it is the only entry
        // at first.
        AppLaunchStage appLaunchStage = new AppLaunchStage();
        // Wall-clock start places the stage in absolute time, e.g. 1,500 ms becomes 1,500,000 µs.
        appLaunchStage.wallStartUs = System.currentTimeMillis() * 1000; //wall clock time in microseconds
        // Monotonic start is used for durations because it is not affected by clock changes, e.g.
        // 2,000,000 ns becomes 2,000 µs.
        appLaunchStage.startUs = System.nanoTime() / 1000;  //monotonic clock time in microseconds
        metricsByType.put(AppLaunchStageType.APP_CREATION, appLaunchStage);
    }
}
