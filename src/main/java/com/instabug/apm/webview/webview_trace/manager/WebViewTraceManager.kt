/*
 * Turns listener registration and flushing into queued work. register, unregister and flush each
 * wrap the call in a task and hand it to the executor, so no change happens on the caller's thread
 * and changes apply in the order the executor runs them. The listener tasks read config and
 * webTraceListeners back from this manager when they run.
 */
package com.instabug.apm.webview.webview_trace.manager

import androidx.media3.exoplayer.analytics.l
import com.instabug.apm.common.concurrent.NamedExecutorService
import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.di.Provider
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

internal class WebViewTraceManager(
    val config: WebViewTraceSettings,
    configProvider: ApmConfiguration,
    diProvider: Provider<*>,
    analyticsListener: l,
    executor: NamedExecutorService
) : WebViewTraceListenerRegistry {

    val configProvider: ApmConfigurationProvider = configProvider
    val diProvider: Provider<*> = diProvider
    val executor: Executor = executor

    /**
     * Backed by WeakHashMap keys, so a listener is held weakly and drops out once nothing else
     * references it. The synchronized wrapper guards single calls, but iterating still needs a
     * lock on the set.
     */
    val webTraceListeners: MutableSet<WebViewTraceHandler> = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap())
    )

    override fun register(listener: WebViewTraceHandler?) {
        val task = ListenerUpdateTask(this, listener)
        executor.execute(task)
    }

    override fun unregister(listener: WebViewTraceHandler?) {
        val task = ListenerUpdateTask(listener, this)
        executor.execute(task)
    }

    override fun flush() {
        val task = androidx.compose.material.ripple.a(this, 27)
        executor.execute(task)
    }
}
