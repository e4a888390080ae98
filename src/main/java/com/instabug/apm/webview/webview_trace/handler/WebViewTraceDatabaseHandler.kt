/*
 * SQLite repository for WebView traces in apm_web_view_trace, linked to rows of apm_ui_traces
 * through ui_trace_id. Each operation opens the database through DatabaseManager, runs its
 * statement inside runCatching and logs any failure through the SDK logger. On failure it returns
 * a fallback instead of throwing: -1 for an insert, 0 deleted rows, or null. Reads resolve a UI
 * trace's session or parse its WebView traces, and deletes keep only the newest rows by descending
 * id.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModelParser
import com.instabug.apm.webview.webview_trace.model.WebViewCacheToContentValuesMapper
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper

internal class WebViewTraceDatabaseHandler(
    private val databaseManager: DatabaseManager,
    private val logger: InstabugApmLogger
) : WebViewTraceRepository {

    private val parser = WebViewCacheModelParser()
    private val mapper = WebViewCacheToContentValuesMapper()

    override fun clearAll() {
        val database = getDatabase()
        kotlin.runCatching {
            database.delete("apm_web_view_trace", null, null)
        }.onFailure(::logError)
    }

    override fun insertTrace(
        model: WebViewCacheModel,
        uiTraceId: Long
    ): Long {
        val database = getDatabase()
        return kotlin.runCatching {
            database.insert("apm_web_view_trace", mapper.map(model to uiTraceId))
        }.onFailure(::logError).getOrNull() ?: -1L
    }

    /**
     * Among the traces of the session's UI traces, keeps the limit newest by id and deletes the
     * rest, so with limit 3 and ids 1 to 5 in that session, ids 1 and 2 go. The session id is
     * bound once for each subquery, and the number of deleted rows is returned.
     */
    override fun deleteExcessTraces(limit: Int, sessionId: String): Int {
        getDatabase()
        return kotlin.runCatching {
            getDatabase().delete(
                "apm_web_view_trace",
                "ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ? ) AND id NOT IN (SELECT apm_web_view_trace.id FROM apm_web_view_trace INNER JOIN apm_ui_traces ON apm_web_view_trace.ui_trace_id = apm_ui_traces.id WHERE apm_ui_traces.session_id = ? ORDER BY apm_web_view_trace.id DESC  LIMIT ?)",
                arrayOf(sessionId, sessionId, "$limit")
            )
        }.onFailure(::logError).getOrNull() ?: 0
    }

    /**
     * Applies the same newest-by-id cut across all sessions and returns the number of deleted
     * rows.
     */
    override fun trimTraces(limit: Int): Int {
        getDatabase()
        return kotlin.runCatching {
            getDatabase().delete(
                "apm_web_view_trace",
                "id NOT IN (SELECT id FROM apm_web_view_trace ORDER BY id DESC  LIMIT ?)",
                arrayOf("$limit")
            )
        }.onFailure(::logError).getOrNull() ?: 0
    }

    override fun getSessionIdForUiTrace(uiTraceId: Long): String? {
        val database = getDatabase()
        return kotlin.runCatching {
            val cursor = database.query(
                "apm_ui_traces",
                arrayOf("session_id"),
                "id = ?",
                arrayOf("$uiTraceId"),
                null
            )
            cursor?.use {
                // getColumnIndex gives -1 for an absent column, so takeIf yields null instead of
                // reading index -1, and only the first matching row is read.
                if (it.moveToFirst()) it.getColumnIndex("session_id").takeIf { index -> index >= 0 }?.let(it::getString)
                else null
            }
        }.onFailure(::logError).getOrNull()
    }

    override fun getTracesByUiTraceId(
        uiTraceId: Long
    ) = getDatabase().let { database ->
        kotlin.runCatching {
            // Null columns select every column, and use closes the cursor once the parser has read
            // it.
            database.query(
                "apm_web_view_trace",
                null,
                "ui_trace_id = ?",
                arrayOf("$uiTraceId"),
                null
            ).use(parser::parse)
        }.onFailure(::logError).getOrNull()
    }

    private fun logError(throwable: Throwable) {
        logger.logWithSdk("APM WebViewTraces Database error", throwable)
    }

    fun getDatabase(): SQLiteDatabaseWrapper = databaseManager.openDatabase()
}
