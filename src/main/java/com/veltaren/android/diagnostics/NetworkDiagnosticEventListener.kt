package com.veltaren.android.diagnostics

import com.veltaren.android.core.util.Clock
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Records each call's category, status, duration and body size in [NetworkDiagnostics].
 */
class NetworkDiagnosticEventListener(
    private val networkDiagnostics: NetworkDiagnostics,
    private val category: RequestCategory,
) : EventListener() {

    enum class RequestCategory {
        API,
        VIDEO,
        ANALYTICS,
        OTHER;

        companion object {
            private val videoExtensions = listOf(".m3u8", ".mpd", ".mp4", ".ts", ".m4s", ".vtt")

            fun of(url: HttpUrl): RequestCategory {
                val path = url.encodedPath
                return when {
                    path.contains("/events") || path.contains("mobile-tracking") -> ANALYTICS
                    videoExtensions.any { path.endsWith(it) } -> VIDEO
                    path.contains("api-2.0") || path.contains("graphql") -> API
                    else -> OTHER
                }
            }
        }
    }

    private var startTime = 0L
    private var code = 0
    private var size = 0L

    override fun callStart(call: Call) {
        startTime = Clock.now()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        code = response.code
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        size = byteCount
    }

    override fun callEnd(call: Call) {
        record(code)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        record(if (ioe is UnknownHostException) -100 else -1)
    }

    private fun record(code: Int) {
        val now = Clock.now()
        networkDiagnostics.record(NetworkDiagnostics.Event(category, code, now, now - startTime, size))
    }

    class Factory(private val networkDiagnostics: NetworkDiagnostics) : EventListener.Factory {
        override fun create(call: Call): EventListener =
            NetworkDiagnosticEventListener(networkDiagnostics, RequestCategory.of(call.request().url))
    }
}
