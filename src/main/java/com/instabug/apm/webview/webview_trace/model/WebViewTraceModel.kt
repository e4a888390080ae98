/*
 * In-progress trace: the UI trace id and the first capture are fixed at creation, and the nullable
 * var fields are filled in later.
 */
package com.instabug.apm.webview.webview_trace.model

import com.instabug.apm.model.EventTimeMetricCapture

internal data class WebViewTraceModel(
    val uiTraceId: Long,
    var url: String? = null,
    val firstEventTimeCapture: EventTimeMetricCapture?,
    var lastEventTimeCapture: EventTimeMetricCapture? = null,
    var isFullScreen: Boolean? = null,
    var vitals: Map<*, *>? = null
)
