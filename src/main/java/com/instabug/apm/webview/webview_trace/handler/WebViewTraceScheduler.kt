/*
 * Holds the dependencies for WebView trace tracking, and scheduleTask hands a block to the named
 * background executor and returns without waiting for it.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.common.concurrent.NamedExecutorService
import com.instabug.apm.webview.vital.VitalsJsBridge
import com.instabug.apm.webview.webview_trace.util.WebViewTraceUtil
import com.instabug.apm.webview.webview_trace.util.WebViewUtil
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.util.threading.MainThreadExecutor

/**
 * traceUtil, vitalsBridge and webViewUtil are plain constructor parameters rather than properties,
 * so methods can't reach them after construction.
 */
internal class WebViewTraceScheduler(
    private val startTime: Long,
    private val repository: TraceRepository,
    traceUtil: WebViewTraceUtil,
    vitalsBridge: VitalsJsBridge,
    private val factory: ParameterizedFactory<WebViewInteractionTracker>,
    private val backgroundExecutor: NamedExecutorService,
    private val mainThreadExecutor: MainThreadExecutor,
    webViewUtil: WebViewUtil
) : WebViewTraceHandler {

    override fun scheduleTask() {
        backgroundExecutor.execute {
        }
    }
}
