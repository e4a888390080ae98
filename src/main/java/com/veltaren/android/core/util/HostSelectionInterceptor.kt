package com.veltaren.android.core.util

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the scheme and host selected last (the signed-in organisation's API host);
 * while none is selected, requests go where they were built to go. The port and path stay.
 */
class HostSelectionInterceptor : Interceptor {
    @Volatile
    var scheme: String? = null

    @Volatile
    var host: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val scheme = scheme
        val host = host
        if (scheme == null && host == null) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder().apply {
            if (scheme != null) scheme(scheme)
            if (host != null) host(host)
        }.build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
