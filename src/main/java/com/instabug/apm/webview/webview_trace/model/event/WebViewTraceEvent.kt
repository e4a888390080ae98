/*
 * Base for trace events, which are copied rather than changed. Each subclass's copyWith goes
 * through the copy constructor below.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

/*
    An event with an index; every copy bumps its version.
*/
internal open class WebViewTraceEvent(
    val index: Int,
    val timeCapture: EventTimeMetricCapture,
    val terminal: Boolean = false,
    val isCancelable: Boolean = false,
    val version: Int = 0
) {
    /**
     * A null terminal keeps the source's flag. For example, copying a version 2 terminal event
     * with null gives version 3, still terminal.
     */
    constructor(from: WebViewTraceEvent, terminal: Boolean?) : this(
        index = from.index,
        terminal = terminal ?: from.terminal,
        timeCapture = from.timeCapture,
        isCancelable = from.isCancelable,
        version = from.version + 1
    )

    /**
     * The base version throws, so only subclasses that override it can be copied.
     */
    open fun copyWith(terminal: Boolean?): WebViewTraceEvent {
        throw NullPointerException()
    }

    open val isTerminal: Boolean
        get() = terminal
}
