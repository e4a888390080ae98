/*
 * Wraps the span repository so its failures do not reach callers. Each failure is logged under
 * "IBG-APM" and reported as a non-fatal. A failed read then yields an empty list. clearSpans also
 * closes the session cache after the clear attempt, whether or not that attempt failed.
 */
package com.instabug.apm.compose.compose_spans.handler

import com.instabug.apm.cache.handler.session.SessionCache
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfig
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.util.InstabugSDKLogger

class ComposeSpansHandler(
  private val repository: SpanHandler,
  private val sessionHandler: SessionCache,
  private val composeConfiguration: ComposeSpansConfig,
  private val logger: InstabugApmLogger
) : ComposeSpanStore {

  override fun getSpans(sessionId: String): List<DbComposeSpanItem> {
    return runCatching {
      repository.getSpans(sessionId)
    }.onFailure {
      InstabugSDKLogger.e(
        "IBG-APM", "ComposeSpans Database error", it
      )

      NonFatalReporter.reportNonFatal("ComposeSpans Database error", 0, it)
    }.getOrElse {
      emptyList()
    }
  }

  override fun clearSpans() {
    runCatching {
      repository.clearCache()
    }.onFailure {
      InstabugSDKLogger.e(
        "IBG-APM", "ComposeSpans Database error", it
      )

      NonFatalReporter.reportNonFatal("ComposeSpans Database error", 0, it)
    }

    // Runs after the clear attempt even if it failed. Exceptions thrown by closeCache itself are
    // not caught here.
    sessionHandler.closeCache()

  }
}
