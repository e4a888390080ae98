/*
 * Holds the network-diagnostics state that DiagnosticsTask reads and changes: the snapshot, the
 * count of requests not yet written, the pending delayed write and the core event subscription.
 * Lifecycle calls queue tasks on the ordered executor under one key, so loading, counting and
 * writing run in submission order. The snapshot is written as JSON to preferences in three cases:
 * when five unwritten requests have piled up, ten seconds after the last count, or when a V3
 * session finishes.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCacheImpl
import com.instabug.library.networkDiagnostics.configuration.DefaultNetworkDiagnosticsSettings
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot
import com.instabug.library.networkDiagnostics.model.RequestCountsJson
import com.instabug.library.settings.SessionSettings
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.MainThreadExecutor
import com.instabug.library.util.threading.OrderedExecutor
import org.json.JSONObject
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManager(
    val executor: OrderedExecutor,
    val config: DefaultNetworkDiagnosticsSettings,
    val cache: NetworkDiagnosticsCacheImpl,
    private val scheduler: ScheduledThreadPoolExecutor,
    private val mainExecutor: MainThreadExecutor,
) : NetworkDiagnosticsListener {
    var coreEventSubscription: IBGDisposable? = null
    var diagnosticsSnapshot: DiagnosticsSnapshot? = null

    /**
     * Counts the requests seen since the last write; updateCache resets it to 0.
     */
    var requestCount: Int = 0
    /**
     * Holds at most one pending write, because each threshold check cancels the previous one
     * before scheduling again.
     */
    var scheduledFuture: ScheduledFuture<*>? = null

    override fun start() {
        // Removes the persisted snapshot synchronously on the caller's thread; the in-memory
        // snapshot and count are untouched.
        cache.editor?.remove(DIAGNOSTICS_CACHE_KEY)?.commit()
    }

    override fun stop() {
        // The queued task counts one failed request.
        executor.executeForKey(DiagnosticsTask(this, DiagnosticsTask.ON_FAILED), ORDER_KEY)
    }

    override fun pause() {
        // The queued task loads the cached snapshot and subscribes to core events.
        executor.executeForKey(DiagnosticsTask(this, DiagnosticsTask.LOAD_CACHE), ORDER_KEY)
    }

    override fun resume() {
        // The queued task counts one succeeded request.
        executor.executeForKey(DiagnosticsTask(this, DiagnosticsTask.ON_SUCCEEDED), ORDER_KEY)
    }

    fun checkRequestThreshold() {
        // cancel(false) does not interrupt a POST_UPDATE_CACHE that is already running, which at
        // most queues one extra write.
        scheduledFuture?.cancel(false)
        scheduledFuture = null
        if (requestCount >= MAX_REQUESTS_TO_CACHE) {
            InstabugSDKLogger.v("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache")
            InstabugSDKLogger.d("IBG-Core", "ND: $diagnosticsSnapshot")
            updateCache()
        } else {
            scheduledFuture =
                scheduler.schedule(
                    DiagnosticsTask(this, action = DiagnosticsTask.POST_UPDATE_CACHE),
                    CACHING_INTERVAL,
                    TimeUnit.MILLISECONDS,
                )
        }
    }

    /**
     * Writes nothing while the count is 0. When a snapshot exists, the count is reset even if no
     * editor was available and nothing was stored.
     */
    fun updateCache() {
        if (requestCount > 0) {
            diagnosticsSnapshot?.let { diagnostics ->
                cache.editor?.let { editor ->
                    val json =
                        JSONObject().apply {
                            // Uses the same keys that LOAD_CACHE parses back into a snapshot.
                            put("today", JSONObject(RequestCountsJson.toJson(diagnostics.today)))
                            put("last_active_day", JSONObject(RequestCountsJson.toJson(diagnostics.lastActiveDay)))
                        }.toString()
                    editor.putString(DIAGNOSTICS_CACHE_KEY, json)?.commit()
                }
                requestCount = INITIAL_VALUE
            }
        }
    }

    fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        // All other core events are ignored.
        if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
            SettingsManager.getInstance()
            // Decides whether the final write runs inline on the event's thread or waits behind
            // queued tasks.
            val invokeDirectly = SessionSettings.getInstance().isEnableLocalCall

            InstabugSDKLogger.v("IBG-Core", "Session ended. Dumping network diagnostics to cache")
            InstabugSDKLogger.d("IBG-Core", "ND: $diagnosticsSnapshot")

            // Cancels the pending delayed write, because this write replaces it.
            val terminator = {
                scheduledFuture?.cancel(false)
                scheduledFuture = null
                updateCache()
            }

            // Otherwise the dump is queued behind the other diagnostics tasks
            if (invokeDirectly) {
                terminator()
            } else {
                executor.executeForKey(Runnable { terminator() }, ORDER_KEY)
            }
        }
    }

    companion object {
        const val DIAGNOSTICS_CACHE_KEY = "network_diagnostics_wrapper"
        const val ORDER_KEY = "NetworkDiagnostics"
        const val MAX_REQUESTS_TO_CACHE = 5
        /**
         * The delay in milliseconds (10 s) before a scheduled write, restarted on every counted
         * request.
         */
        const val CACHING_INTERVAL = 10000L
        const val INITIAL_VALUE = 0
    }
}
