/*
 * Timed event whose copies keep its timestamp and trace id.
 */
package com.instabug.apm.webview.webview_trace.model.event

/*
    An event that comes with its own timestamp.
*/
internal class WebViewTimedEvent(
    from: WebViewTimedEvent,
    terminal: Boolean?,
) : WebViewTraceEvent(from, terminal), TimedEvent {

    /**
     * Always reports active, whatever the source event was.
     */
    override val active: Boolean
        get() = true
    override val timestamp: Long
    val traceId: String

    /**
     * Both values come from the source event, so a chain of copies keeps the first event's
     * timestamp and trace id.
     */
    init {
        timestamp = from.timestamp
        traceId = from.traceId
    }

    override fun copyWith(isTerminal: Boolean?): WebViewTraceEvent {
        return WebViewTimedEvent(this, isTerminal)
    }
}
