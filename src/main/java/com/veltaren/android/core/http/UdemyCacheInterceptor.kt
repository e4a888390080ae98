package com.veltaren.android.core.http

import com.veltaren.android.helper.L
import okhttp3.CacheControl
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.lang3.StringUtils

/**
 * Adds an X-Udemy-Cache-* headers based on cookies starting with "ud_cache_" in the
 * given cookie jar.
 */
class UdemyCacheInterceptor(val cookieJar: CookieJar) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cookies = cookieJar.loadForRequest(request.url)

        // Lazy, so a builder is made only when the skip flag is set or a cache cookie is found.
        val builderLazy = lazy { request.newBuilder() }
        if (request.header("X-UdemyAndroid-Skip-Local-Cache") == "true") {
            builderLazy.value.cacheControl(CacheControl.FORCE_NETWORK)
        }
        var needsCacheHeaders = false
        for (cookie in cookies) {
            // Cookies longer than 2000 characters are only logged and get no cache header.
            val value = cookie.value
            if (value.length > 2_000) {
                val cookieName = cookie.name
                if (!StringUtils.isBlank("header-too-long")) {
                    L.eventLogger.log("header-too-long", "header", cookieName, "size", value.length.toString())
                }
                continue
            }
            val prefix = "ud_cache_"
            val name = cookie.name
            if (name.startsWith(prefix)) {

                // Strips the prefix and capitalizes each underscore part, e.g.
                // "ud_cache_user_lang" becomes "User-Lang", giving "X-Udemy-Cache-User-Lang".
                val headerName = name.substring(prefix.length)
                    .split('_')
                    .joinToString("-", transform = HeaderCapitalizer)
                builderLazy.value.addHeader("X-Udemy-Cache-$headerName", value)
                needsCacheHeaders = true
            }
        }
        // The rebuilt request is sent only if the skip flag was set or at least one cache header was added.
        return if (needsCacheHeaders || builderLazy.isInitialized()) {
            chain.proceed(builderLazy.value.build())
        } else {
            chain.proceed(request)
        }
    }

    companion object
}
