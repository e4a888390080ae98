package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel
import com.instabug.apm.webview.webview_trace.model.WebViewTraceToCacheMapper
import com.instabug.apm.webview.webview_trace.model.event.TimedEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewLabeledEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewOneShotEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewTimedEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent

internal class WebViewTraceFlowManager(
    private val configuration: WebViewTraceSettings,
    private val saver: WebViewTraceSaver,
    private val flowFactory: () -> WebViewTraceFlowState?,
    private val mapper: WebViewTraceToCacheMapper,
    private val flowsByUiTraceId: MutableMap<Long, WebViewTraceFlowState>
) : TraceRepository {

    /**
     * Interprets the event into the trace of the given UI trace and passes complete
     * traces to the [saver]:
     * - clears all flows when the feature is disabled, and skips events of version 5 or later
     * - flushes the current trace on a terminal event
     * - creates a flow for the first timed event of a UI trace
     * - updates the trace with the event if the flow accepts it
     * - processes again any event the flow marks as completed
     */
    fun processEvent(
        uiTraceId: Long,
        event: WebViewTraceEvent
    ) {
        val isEnabled = configuration.isFeatureEnabled
        val map = flowsByUiTraceId

        // Clearing on disable stops stale flows from resuming when the feature is enabled again.
        if (!isEnabled) map.clear() // reset
        if (!isEnabled || event.version >= 5) {
            return
        }
        // The terminal event is still processed after the flush, so it can start a new flow.
        if (event.isTerminal()) {
            flushTrace(uiTraceId, map)
        }

        val isTimedEvent = event is TimedEvent
        val isFirstTimedEvent = (event as? TimedEvent)?.isFirstEvent() == true
        // Flows start only on a first timed event; events for a UI trace without a flow are
        // dropped at the lookup below.
        if (isFirstTimedEvent && !map.containsKey(uiTraceId)) {
            flowFactory()?.let {
                map.put(uiTraceId, it)
            }
        }

        val flowState = map.get(uiTraceId) ?: return

        val flow = flowState.flow

        // the flow decides whether the event is interpreted into the trace
        if (flow.acceptEvent(event)) {

            var current = flowState.trace
            val timeStamp = event.timeCapture
            // Only a timed event creates the trace; accepted non-timed events before it change
            // nothing.
            if (current == null && isTimedEvent) {
                current = WebViewTraceModel((event as TimedEvent).uiTraceId(), timeStamp).also {
                    flowState.trace = it
                }
            }
            current?.also { trace ->

                if (event.isCancelable) trace.lastEventTimeCapture = timeStamp
                // url and isFullScreen keep their first value; a repeated vitals tag overwrites
                // the earlier scale.
                when (event) {
                    is WebViewTimedEvent -> if (trace.url == null) trace.url = event.traceId
                    is WebViewLabeledEvent -> {
                        val vitals = trace.vitals ?: HashMap<String, Double?>().also {
                            trace.vitals = it
                        }
                        vitals[event.tag] = event.scale
                    }
                    is WebViewOneShotEvent -> {
                        if (trace.isFullScreen == null) trace.isFullScreen = event.isOneShot
                    }
                }
            }
        }

        // an event completed by the flow is processed again
        flow.consumeCompletedEvent()?.let {
            // The completed event goes through every step again, including the terminal check.
            processEvent(uiTraceId, it)
        }
    }

    /**
     * Saves only a trace with url, both capture times and the full-screen flag; partial views also
     * need isPartialViewEnabled, and a null mapping skips saving.
     */
    fun flushTrace(uiTraceId: Long, map: MutableMap<Long, WebViewTraceFlowState>) {
        map.get(uiTraceId)?.let { state ->
            state.trace?.let { it ->
                it.also {
                    // check if it meets requirements
                    it.takeIf {
                        // has url
                        it.url != null &&
                            // has capture time
                            it.firstEventTimeCapture != null && it.lastEventTimeCapture != null &&
                            // has full screen flag
                            it.isFullScreen != null
                    }?.also {
                    } ?: return@also

                    it.takeIf {
                        // partial views are saved only when enabled in the configuration
                        configuration.isPartialViewEnabled || it.isFullScreen == true
                    }?.also {
                    } ?: return@also

                    mapper.map(it)?.let { cacheModel ->
                        saver.saveTrace(cacheModel, it.uiTraceId)
                    }
                }
            }
        }
        // The entry is removed even when nothing was saved, so the next first timed event starts a
        // fresh flow.
        map.remove(uiTraceId)
    }
}
