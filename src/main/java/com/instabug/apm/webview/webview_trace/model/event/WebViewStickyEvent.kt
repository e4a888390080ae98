/*
 * Event that carries pinned and hidden flags, and whose copies keep both flags.
 */
package com.instabug.apm.webview.webview_trace.model.event

/*
    An event that counts as terminal whenever it is pinned.
*/
internal class WebViewStickyEvent(from: WebViewStickyEvent, terminal: Boolean?) :
    WebViewTraceEvent(
        from = from,
        terminal = terminal,
    ) {

    val isPinned: Boolean = from.isPinned
    val isHidden: Boolean = from.isHidden

    /**
     * Overrides the base getter, so a pinned event reports terminal even when the terminal field
     * is false, and copyWith(false) cannot clear that.
     */
    override val isTerminal: Boolean
        get() = terminal || isPinned

    override fun copyWith(isTerminal: Boolean?): WebViewTraceEvent {
        return WebViewStickyEvent(this, isTerminal)
    }

}
