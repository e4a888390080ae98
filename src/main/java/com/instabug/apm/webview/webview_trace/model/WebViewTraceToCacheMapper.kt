/*
 * Converts an in-progress trace into a cache model, and returns null while any required field is
 * still missing.
 */
package com.instabug.apm.webview.webview_trace.model

import com.instabug.library.map.Mapper
import java.util.concurrent.TimeUnit

internal class WebViewTraceToCacheMapper(vitalsMapper: WebViewVitalsMapper) :
    Mapper<WebViewTraceModel, WebViewCacheModel?> {

    private val vitalsMapper: Mapper<Map<*, *>?, String?> = vitalsMapper

    override fun map(from: WebViewTraceModel): WebViewCacheModel? {
        // url, both captures and the full-screen flag are required. Vitals may be null and are
        // passed to the vitals mapper as they are.
        val url = from.url ?: return null
        val firstEventTime = from.firstEventTimeCapture ?: return null
        val lastEventTime = from.lastEventTimeCapture ?: return null
        val isFullScreen = from.isFullScreen ?: return null

        val epochTimeMicro = firstEventTime.getTimeStampMicros()
        // Duration is the nanoTime difference truncated to microseconds; for example, 1,500,999 ns
        // gives 1,500 µs.
        val durationMicro =
            TimeUnit.NANOSECONDS.toMicros(lastEventTime.nanoTime - firstEventTime.nanoTime)
        val vitalsJson = vitalsMapper.map(from.vitals)
        return WebViewCacheModel(
            url = url,
            startTimeStampMicro = epochTimeMicro,
            durationMicro = durationMicro,
            vitalsJsonObject = vitalsJson,
            isFulScreen = isFullScreen,
        )
    }
}
