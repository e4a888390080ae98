/*
 * Moves work onto or off the Android main thread, checking the current looper on each call.
 */
package com.veltaren.android.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    public static final ExecutorService ioExecutor = Executors.newFixedThreadPool(2);
    /**
     * Has a single thread, so scheduled tasks run one at a time in order of their due time.
     */
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    public static Handler mainHandler = null;

    public static void runScheduled(Runnable runnable) {
        // On the main thread the task goes to the scheduled thread with zero delay; on any other
        // thread it runs inline at once.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            scheduledExecutor.schedule(runnable, 0L, timeUnit);
        } else {
            runnable.run();
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
