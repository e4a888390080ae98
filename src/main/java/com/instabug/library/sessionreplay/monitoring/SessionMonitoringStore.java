/*
 * Implements the monitoring data store by wrapping each call in a task and queueing it on the
 * ordered executor under one shared key. Calls with no result (runOperation, store, startSession,
 * endSession) go through executeForKey and are fire-and-forget. submitDirectory, retrieve,
 * shutdown and cleanUp return the FutureTask from submitForKey, so callers can wait for it or read
 * its result. Sharing the key keeps, for example, a startSession ahead of a store issued after it.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.bug.invocation.invoker.TaskRunnable;
import com.instabug.bug.onboardingbugreporting.utils.ActionRunnable;
import com.instabug.library.internal.filestore.DataSelector;
import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.StoreOperation;
import com.instabug.library.util.ExecutorHandler;
import com.instabug.library.util.ExecutorProvider;
import com.instabug.library.util.threading.OrderedExecutor;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.concurrent.FutureTask;

/**
 * Runs every store operation serially on the "sr-monitoring-store-exec" key.
 */
public final class SessionMonitoringStore implements MonitoringDataStore {

    /**
     * Declared as the service interface, but every method casts it to OrderedExecutor; the cast
     * holds because the constructor accepts only an OrderedExecutor and the field is final.
     */
    public final OrderedExecutorService executor;
    public final ExecutorHandler storeHandler;
    public final MonitoringDirectory.MonitoringDirectoryFactory sessionFactory;
    /**
     * Starts null and nothing in this class assigns it, while each queued task gets a reference to
     * this store.
     */
    public MonitoringDirectory session;

    public final com.google.android.material.sidesheet.a listener = new com.google.android.material.sidesheet.a(this, 1);

    public SessionMonitoringStore(OrderedExecutor executor,
                                  ExecutorProvider storeHandler,
                                  MonitoringDirectory.MonitoringDirectoryFactory sessionFactory) {
        this.executor = executor;
        this.storeHandler = storeHandler;
        this.sessionFactory = sessionFactory;

    }

    @Override
    public void runOperation(StoreOperation asset) {
        TaskRunnable task = new TaskRunnable(28, asset, this);
        ((OrderedExecutor) executor).executeForKey(task, "sr-monitoring-store-exec");
    }

    @Override
    public FutureTask submitDirectory(Directory asset) {
        // The cast runs on the caller's thread, so an argument that isn't a MonitoringDirectory
        // fails with ClassCastException before anything is queued.
        MonitoringDirectory param = (MonitoringDirectory) asset;
        androidx.media3.datasource.b task = new androidx.media3.datasource.b(9, this, param);
        return ((OrderedExecutor) executor).submitForKey("sr-monitoring-store-exec", task);
    }

    @Override
    public FutureTask retrieve(SessionMetricsParser sessionMetricsParser, final DataSelector selector) {
        androidx.work.impl.a task = new androidx.work.impl.a(1, sessionMetricsParser, selector, this);

        return ((OrderedExecutor) executor).submitForKey("sr-monitoring-store-exec", task);
    }


    @Override
    public void store(Object asset) {
        // Only SessionAnalytics is accepted; any other type throws here on the caller's thread,
        // not inside the executor.
        SessionAnalytics typedAsset = (SessionAnalytics) asset;
        MonitoringRunnable task = new MonitoringRunnable(this, typedAsset);
        ((OrderedExecutor) executor).executeForKey(task, "sr-monitoring-store-exec");
    }


    @Override
    public void endSession() {
        ActionRunnable task = new ActionRunnable(this, 29);
        ((OrderedExecutor) executor).executeForKey(task, "sr-monitoring-store-exec");
    }

    @Override
    public void startSession(String sessionId) {
        TaskRunnable task = new TaskRunnable(27, sessionId, this);
        ((OrderedExecutor) executor).executeForKey(task, "sr-monitoring-store-exec");
    }

    @Override
    public FutureTask shutdown() {
        CleanupCallable task = new CleanupCallable(this, 1);

        return ((OrderedExecutor) executor).submitForKey("sr-monitoring-store-exec", task);
    }


    @Override
    public FutureTask cleanUp() {
        CleanupCallable task = new CleanupCallable(this, 0);

        return ((OrderedExecutor) executor).submitForKey("sr-monitoring-store-exec", task);
    }
}
