package com.veltaren.android.util.network

import com.veltaren.android.core.util.LanguageUtil
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Sends the app's locale with each API request that does not name a language itself.
 */
class LocaleInjectorInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(ACCEPT_LANGUAGE) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(ACCEPT_LANGUAGE, LanguageUtil.getLocale()).build())
    }

    private companion object {
        const val ACCEPT_LANGUAGE = "Accept-Language"
    }
}
