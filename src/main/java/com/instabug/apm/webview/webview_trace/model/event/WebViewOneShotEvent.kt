/*
 * One-shot event whose copies keep the isOneShot flag; terminal and version handling come from the
 * base copy constructor.
 */
package com.instabug.apm.webview.webview_trace.model.event

internal class WebViewOneShotEvent(from: WebViewOneShotEvent, terminal: Boolean?) :
    WebViewTraceEvent(from, terminal) {

    val isOneShot: Boolean = from.isOneShot

    override fun copyWith(isTerminal: Boolean?): WebViewTraceEvent {
        return WebViewOneShotEvent(this, isTerminal)
    }
}
