/*
 * Flat row for one finished web view trace, as written to and read back from the cache.
 */
package com.instabug.apm.webview.webview_trace.model

internal data class WebViewCacheModel(
    val url: String,
    val startTimeStampMicro: Long,
    val durationMicro: Long,
    val isFulScreen: Boolean,
    val vitalsJsonObject: String?,
)
