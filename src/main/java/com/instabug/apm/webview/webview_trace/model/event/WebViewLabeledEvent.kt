/*
 * Labeled event whose copies keep tag and scale, while the base copy constructor sets the terminal
 * flag and raises the version.
 */
package com.instabug.apm.webview.webview_trace.model.event

internal class WebViewLabeledEvent(from: WebViewLabeledEvent, terminal: Boolean?) :
    WebViewTraceEvent(from, terminal) {

    val tag: String = from.tag
    val scale: Double? = from.scale

    override fun copyWith(isTerminal: Boolean?): WebViewTraceEvent {
        return WebViewLabeledEvent(this, isTerminal)
    }
}
