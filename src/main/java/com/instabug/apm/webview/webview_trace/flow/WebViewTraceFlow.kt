package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent
import java.util.concurrent.TimeUnit

internal class WebViewTraceFlow(
    private val configuration: WebViewTraceSettings
) : WebViewTraceFlowControl {

    private var lastEvent: WebViewTraceEvent? = null
    private var thresholdExceeded = false

    /**
     * Returns whether the event should be processed for the current trace.
     *
     * Non-cancelable events are always accepted. A cancelable event arriving more than the
     * configured threshold after the previous cancelable event is rejected and marks the
     * previous event as completed.
     */
    override fun acceptEvent(event: WebViewTraceEvent): Boolean {
        return when {
            !event.isCancelable -> true
            // The first cancelable event is always accepted and becomes the reference point.
            lastEvent == null -> true.also { lastEvent = event }
            else -> {
                // The gap is truncated to ms and compared strictly: with a 1000 ms threshold,
                // 1,000,900,000 ns gives 1000 and is accepted.
                val millisFromLast = TimeUnit.NANOSECONDS.toMillis(event.timeCapture.nanoTime - lastEvent!!.timeCapture.nanoTime)
                // Updated even when rejected, so the next gap is measured from this event.
                lastEvent = event
                thresholdExceeded = millisFromLast > configuration.maxCallbackThresholdMs2
                !thresholdExceeded
            }
        }
    }

    /**
     * The flag is not cleared here; it changes only on the next cancelable event.
     */
    override fun consumeCompletedEvent() = lastEvent
        ?.takeIf { thresholdExceeded }
        ?.copyWith(true)
}
