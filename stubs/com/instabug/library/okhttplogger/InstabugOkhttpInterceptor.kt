/*
 * Stand-in for the bug-reporting SDK's OkHttp network-logging interceptor, whose artifact no registry
 * serves. Each call is offered to the app's NetworkLogListener as a snapshot; what the listener hands
 * back is recorded in the SDK's network log (its public InstabugNetworkLog), a null drops the call.
 */
package com.instabug.library.okhttplogger

import com.instabug.library.logging.InstabugNetworkLog
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class InstabugOkhttpInterceptor @JvmOverloads constructor(
    val networkLogListener: NetworkLogListener? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startedAt = System.currentTimeMillis()
        val response = chain.proceed(request)
        val requestBody = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
        val captured = NetworkLogSnapshot(
            request.url.toString(),
            request.headers.asMap(),
            requestBody,
            response.headers.asMap(),
            response.peekBody(MAX_LOGGED_BODY_BYTES).string(),
            response.code
        )
        val snapshot = networkLogListener?.let { it.onNetworkLogCaptured(captured) ?: return response } ?: captured
        InstabugNetworkLog().log(
            snapshot.url,
            request.method,
            snapshot.requestHeaders?.mapValues { it.value.toString() },
            snapshot.requestBody,
            snapshot.responseHeaders?.mapValues { it.value.toString() },
            snapshot.response,
            snapshot.responseCode,
            System.currentTimeMillis() - startedAt
        )
        return response
    }

    private fun Headers.asMap(): MutableMap<String, Any?> = names().associateWithTo(mutableMapOf()) { get(it) }

    private companion object {
        const val MAX_LOGGED_BODY_BYTES = 256 * 1024L
    }
}
