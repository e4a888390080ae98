/*
 * Sends a session's analytics either into a debounced store write or straight into the data store.
 * The constructor used decides which path runs, so argument order at the call site decides the
 * behaviour. The feed path keeps only the latest value in the store handler's Debouncer and keeps
 * at most one dispatch pending at a time. The flush path writes this log synchronously to the
 * files matching its session id.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.MatchingIDSpanSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.WriteOperation
import com.instabug.library.util.Debouncer
import com.instabug.library.util.DispatchedTask
import com.instabug.library.util.extenstions.InstabugLog
import java.util.concurrent.TimeUnit

internal class MonitoringRunnable : Runnable {

    private val type: Int
    private val manager: SessionMonitoringStore
    private val log: SessionAnalytics

    /**
     * Passing the manager first selects FEED.
     */
    constructor(manager: SessionMonitoringStore, log: SessionAnalytics) {
        type = FEED
        this.manager = manager
        this.log = log
    }

    /**
     * Passing the log first selects FLUSH_ALL.
     */
    constructor(log: SessionAnalytics, manager: SessionMonitoringStore) {
        type = FLUSH_ALL
        this.manager = manager
        this.log = log
    }

    override fun run() {
        when (type) {
            FEED -> {
                val storeHandler = manager.storeHandler as Debouncer
                val job = manager.directorySelector
                // latestValue is overwritten before the pending check, so a log fed while a
                // dispatch is pending replaces the earlier one rather than queueing behind it.
                storeHandler.latestValue.set(log)

                // Only schedule a new job when none is pending; otherwise the pending one picks up the latest log.
                val async = storeHandler.pendingFuture
                // Example: logs fed at 0, 1000 and 2000 ms produce a single dispatch of
                // directorySelector at 3000 ms, and it carries the log fed at 2000 ms.
                if (async == null || async.isDone) {
                    storeHandler.pendingFuture = storeHandler.executor.schedule(
                        DispatchedTask(3, storeHandler, job),
                        MAX_ASYNC_DELAY,
                        TimeUnit.MILLISECONDS
                    )
                }
            }

            else -> {
                InstabugLog.debug("[Monitoring] Flushing monitoring data to data store", "IBG-SR")
                // Writes immediately, bypassing the debounce, and only into spans whose id matches
                // log.sessionId.
                OperationScopeBuilder(
                    WriteOperation(
                        AnalyticsFileSelector(),
                        log
                    )
                )
                    .withSpanSelector(MatchingIDSpanSelector(log.sessionId))
                    .buildAndExecute(manager.session)
            }
        }
    }

    private companion object {
        const val FEED = 0
        const val FLUSH_ALL = 1
        const val MAX_ASYNC_DELAY = 3000L
    }
}
