package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.cache.handler.session.SessionCache
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel

internal class WebViewTraceManager(
    private val repository: WebViewTraceRepository,
    private val sessionCache: SessionCache,
    private val configuration: WebViewTraceSettings,
    private val logger: InstabugApmLogger
) : WebViewTraceSaver {

    /**
     * Clears the stored WebView traces of every session, not only the ending one.
     */
    override fun onSessionEnd() {
        repository.clearAll()
        sessionCache.open()
    }

    /**
     * Saves the trace when the feature is enabled:
     * - looks up the session of the UI trace, logging an error if there is none
     * - inserts the trace and, if the insertion succeeded, updates the session
     *   and deletes the traces over the configured limits
     * - updates the session with the dropped count and logs it, if any were dropped
     */
    override fun saveTrace(model: WebViewCacheModel, uiTraceId: Long) {
        if (!configuration.isFeatureEnabled) return
        // A UI trace with no session row is logged and never inserted.
        val sessionId = repository.getSessionIdForUiTrace(uiTraceId)
            ?: return logger.logError("No sessions found, skipping saving WebView trace")

        val insertId = repository.insertTrace(model, uiTraceId)

        // -1 marks a failed insert; limits are applied only after a successful one.
        if (insertId != -1L) {
            sessionCache.incrementWebViewTracesTotalCount(1, sessionId)

            val dropped =
                repository.deleteExcessTraces(configuration.requestLimit, sessionId)

            // Rows removed here are not added to dropped, which counts only the per-session limit.
            repository.trimTraces(configuration.storeLimit)
            if (dropped > 0) {
                sessionCache.incrementWebViewTracesDroppedCount(dropped, sessionId)
                logger.logDebug("Web Views spans dropped count: $dropped")
            }
        }
    }
}
