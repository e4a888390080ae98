/*
 * Holds a sync interval in milliseconds together with a repository and an executor.
 */
package com.instabug.apm.webview.webview_trace.handler

import java.util.concurrent.Executor

internal class TraceSyncConfig(
    val intervalMillis: Long,
    val repository: TraceRepository,
    val executor: Executor
)
