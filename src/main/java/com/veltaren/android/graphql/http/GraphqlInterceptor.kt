/*
 * Adds a language header and, when one exists, a user token header to each request passing through
 * it, then tells every registered listener when the server answers 401.
 */
package com.veltaren.android.graphql.http

import javax.inject.Inject

import com.veltaren.android.core.util.LanguageUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.graphql.event.GraphqlEvents
import okhttp3.Interceptor
import okhttp3.Response

class GraphqlInterceptor @Inject constructor(
    private val jsonWebTokenSource: JsonWebTokenSource,
    private val graphqlEvents: GraphqlEvents,
    securePreferences: SecurePreferences,
) : Interceptor {

    companion object {
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        private const val HEADER_USER_JWT = "X-Udemy-User-JWT"

        private const val HTTP_UNAUTHORIZED = 401
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader(HEADER_ACCEPT_LANGUAGE, LanguageUtil.getLocale())
        // When the source has no token, the header is left out and the request goes without it.
        jsonWebTokenSource.jsonWebToken?.let { builder.addHeader(HEADER_USER_JWT, it) }

        val response = chain.proceed(builder.build())
        // The response is still returned after the listeners run, so the caller also sees the 401.
        if (response.code == HTTP_UNAUTHORIZED) {
            graphqlEvents.listeners.forEach { it.onUnauthorized() }
        }
        return response
    }
}
