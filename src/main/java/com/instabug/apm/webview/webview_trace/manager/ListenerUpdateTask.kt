/*
 * Queued work item that adds a web view trace listener to, or removes it from, both the
 * dispatcher's listener collection and the manager's set. Which of the two it does is fixed by the
 * constructor that built it. The change applies only when the executor runs the task.
 */
package com.instabug.apm.webview.webview_trace.manager

import com.instabug.apm.webview.dispatch.WebViewDispatcher
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler

internal class ListenerUpdateTask : Runnable {

    // 0 unregisters the listener, 1 registers it
    private val action: Int
    private val manager: WebViewTraceManager
    private val listener: WebViewTraceHandler?

    constructor(
        listener: WebViewTraceHandler?,
        manager: WebViewTraceManager
    ) {
        action = 0
        this.listener = listener
        this.manager = manager
    }

    /**
     * Manager-first argument order selects adding; WebViewTraceManager.register uses this
     * constructor.
     */
    constructor(
        manager: WebViewTraceManager,
        listener: WebViewTraceHandler?
    ) {
        action = 1
        this.manager = manager
        this.listener = listener
    }

    override fun run() {
        // The listener must be non-null by the time the task runs, or run throws.
        val listener = this.listener!!
        when (action) {
            0 -> {
                WebViewDispatcher.listeners.remove(listener)
                manager.webTraceListeners.remove(listener)
            }

            else -> if (manager.config.isFeatureEnabled()) {
                WebViewDispatcher.listeners.add(listener)
                manager.webTraceListeners.add(listener)
            }
        }
    }
}
