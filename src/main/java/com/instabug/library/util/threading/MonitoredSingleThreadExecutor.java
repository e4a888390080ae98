/*
 * Tracks each task's lifecycle under the hash code of its runnable as a string. Submission stamps
 * an enqueue time and raises a pending count. The worker thread then records DEQUEUED before
 * running and COMPLETED after, lowers the count and drops the enqueue time. Both thresholds given
 * to the ExecutionMonitor are read once from settings at construction.
 */
package com.instabug.library.util.threading;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.settings.SettingsCache;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A single-threaded executor with monitoring capabilities.
 *
 * This executor extends ReturnableSingleThreadExecutor and adds monitoring functionality
 * using an ExecutionMonitor. It records when tasks are enqueued, dequeued and completed.
 */
public final class MonitoredSingleThreadExecutor extends ReturnableSingleThreadExecutor {

    public final ExecutionMonitor monitor;


    public MonitoredSingleThreadExecutor() {
        super("monitored-single-executor",
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new PriorityThreadFactory("monitored-single-executor"));

        SettingsCache settings = SettingsCache.getInstance();

        // With no settings cache the threshold is 0, and later preference changes don't reach an
        // executor that already exists.
        long dequeueThreshold = settings != null ? settings.preferences.getLong("ib_dequeue_threshold", 0) : 0L;


        settings = SettingsCache.getInstance();
        long completionThreshold = settings != null ? settings.preferences.getLong("ib_completion_threshold", 0) : 0L;

        this.monitor = new ExecutionMonitor(dequeueThreshold, completionThreshold);

    }

    @Override
    public <T> T executeAndGet(ReturnableRunnable<T> runnable) {
        String taskId = String.valueOf(runnable.hashCode());
        trackEnqueue(taskId);
        return super.executeAndGet(runnable);
    }


    @Override
    public void execute(Runnable command) {
        // The tracked id is the hash of the defensive wrapper, not of the caller's command, and
        // the wrapper is what gets queued.
        Runnable wrapped = DefensiveRunnableKt.runDefensive(command);
        String taskId = String.valueOf(wrapped != null ? wrapped.hashCode() : 0);
        trackEnqueue(taskId);
        super.execute(wrapped);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // A null runnable records no dequeue event.
        String taskId = r != null ? ((Integer) r.hashCode()).toString() : null;
        trackDequeue(taskId);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Unlike beforeExecute, this still counts a null runnable, under id "0", so the pending
        // count drops for it.
        int hash = r != null ? r.hashCode() : 0;
        String taskId = String.valueOf(hash);
        trackCompletion(taskId);
    }

    private void trackDequeue(String taskId) {
        if (taskId != null) {
            monitor.recordState(taskId, System.currentTimeMillis(), ExecutionMonitor.ExecutionState.DEQUEUED);
        }
    }

    private void trackEnqueue(String taskId) {
        if (taskId != null) {
            monitor.enqueueTimes.put(taskId, System.currentTimeMillis());
            // The counter changes under the monitor's lock because enqueue runs on caller threads
            // while completion runs on the worker.
            synchronized (monitor) {
                monitor.pendingCount++;
            }
        }
    }

    private void trackCompletion(String taskId) {
        if (taskId != null) {
            monitor.recordState(taskId, System.currentTimeMillis(), ExecutionMonitor.ExecutionState.COMPLETED);
            synchronized (monitor) {
                monitor.pendingCount--;
            }
            monitor.enqueueTimes.remove(taskId);
        }
    }

}
