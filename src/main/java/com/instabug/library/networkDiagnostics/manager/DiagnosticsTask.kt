/*
 * Runs one network-diagnostics action, picked by an int code, against the state held by the
 * manager. The actions count a failed or succeeded request, load the cached snapshot, re-queue a
 * delayed cache write, or write the cache. Counting replaces the snapshot with an updated copy.
 * The manager then either writes at once or restarts its delayed write. The delayed write fires on
 * the scheduler as POST_UPDATE_CACHE, which queues UPDATE_CACHE under ORDER_KEY so the write runs
 * in order with the other tasks.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot
import com.instabug.library.networkDiagnostics.model.RequestCounts
import com.instabug.library.networkDiagnostics.model.RequestCountsJson
import com.instabug.library.util.DateUtil2
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONException
import org.json.JSONObject

internal class DiagnosticsTask(
    private val manager: NetworkDiagnosticsManager,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            ON_FAILED -> {
                if (manager.config.isNetworkDiagnosticsEnabled) {
                    // Counting is skipped, and requestCount left unchanged, while the snapshot is
                    // null, which is the case until LOAD_CACHE has run.
                    manager.diagnosticsSnapshot?.let { diagnostics ->
                        manager.requestCount++
                        manager.diagnosticsSnapshot =
                            diagnostics.copy(
                                today = diagnostics.today.copy(failed = diagnostics.today.failed + 1),
                            )
                        InstabugSDKLogger.d(
                            "IBG-Core",
                            "ND: Number of failed requests increased: ${manager.diagnosticsSnapshot?.today}",
                        )
                        // With MAX_REQUESTS_TO_CACHE at 5, the fourth count since the last write
                        // only restarts the 10 s timer, while the fifth writes immediately and
                        // resets the count to 0.
                        manager.checkRequestThreshold()
                    }
                }
            }
            ON_SUCCEEDED -> {
                if (manager.config.isNetworkDiagnosticsEnabled) {
                    manager.diagnosticsSnapshot?.let { diagnostics ->
                        manager.requestCount++
                        manager.diagnosticsSnapshot =
                            diagnostics.copy(
                                today = diagnostics.today.copy(succeeded = diagnostics.today.succeeded + 1),
                            )
                        InstabugSDKLogger.d(
                            "IBG-Core",
                            "ND: Number of succeeded requests increased: ${manager.diagnosticsSnapshot?.today}",
                        )
                        manager.checkRequestThreshold()
                    }
                }
            }
            LOAD_CACHE -> {
                if (manager.config.isNetworkDiagnosticsEnabled) {
                    InstabugSDKLogger.v("IBG-Core", "Loading cached network diagnostics")
                    // Null when no context was available when the cache was built; cachedJson is
                    // then null too, and both days start from fresh counts.
                    val prefs = manager.cache.preferences
                    val cachedJson = prefs?.getString(NetworkDiagnosticsManager.DIAGNOSTICS_CACHE_KEY, "")

                    manager.diagnosticsSnapshot =
                        if (prefs != null && cachedJson != null) {
                            // A missing "today" or "last_active_day" object, or any other
                            // JSONException, resets both days to fresh counts instead of failing
                            // the load.
                            try {
                                val json = JSONObject(cachedJson)
                                val today = RequestCountsJson.fromJson(json.getJSONObject("today").toString())
                                val lastActive = RequestCountsJson.fromJson(json.getJSONObject("last_active_day").toString())
                                DiagnosticsSnapshot(today, lastActive)
                            } catch (e: JSONException) {
                                DiagnosticsSnapshot(RequestCounts(), RequestCounts())
                            }
                        } else {
                            DiagnosticsSnapshot(RequestCounts(), RequestCounts())
                        }
                    // Subscribes so that a finished session triggers a write; the disposable is
                    // kept on the manager.
                    manager.coreEventSubscription =
                        IBGCoreEventSubscriber.subscribe(manager::handleSDKCoreEvents)

                    // A new day starts with fresh counts; the previous day becomes the last active one
                    manager.diagnosticsSnapshot?.let { diagnostics ->
                        val prev = diagnostics.today
                        // Example: if the cached today carries an earlier date, it moves to
                        // last-active-day and today starts fresh, while the previously cached
                        // last-active-day is discarded.
                        if (prev.date != DateUtil2.currentDate()) {
                            manager.diagnosticsSnapshot = DiagnosticsSnapshot(RequestCounts(), prev)
                        }
                    }
                }
            }
            // This runs on the scheduler thread and does not write; it only queues UPDATE_CACHE,
            // so the write is serialised with the counting and loading tasks.
            POST_UPDATE_CACHE -> {
                manager.executor.executeForKey(
                    DiagnosticsTask(manager, action = UPDATE_CACHE),
                    NetworkDiagnosticsManager.ORDER_KEY,
                )
            }
            else -> {
                // Handles UPDATE_CACHE and any other code, with no check of
                // isNetworkDiagnosticsEnabled; updateCache itself does nothing while requestCount
                // is 0.
                InstabugSDKLogger.v("IBG-Core", "Network diagnostics timed dumping to cache")
                InstabugSDKLogger.d("IBG-Core", "ND: ${manager.diagnosticsSnapshot}")
                manager.updateCache()
            }
        }
    }

    companion object {
        const val ON_FAILED = 0
        const val ON_SUCCEEDED = 1
        const val LOAD_CACHE = 2
        const val POST_UPDATE_CACHE = 3
        const val UPDATE_CACHE = 4
    }
}
