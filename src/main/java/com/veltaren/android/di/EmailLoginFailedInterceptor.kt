/*
 * Watches calls to the login endpoint and, once the response arrives, reports the submitted email
 * address, the response code and the cf-ray header to the Datadog email logger. Every other
 * request passes through untouched.
 */
package com.veltaren.android.di

import com.veltaren.android.analytics.datadog.EmailDatadogLogger

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber
import javax.inject.Inject

class EmailLoginFailedInterceptor @Inject constructor(private val emailDatadogLogger: EmailDatadogLogger) : Interceptor {
    private companion object {
        const val ENDPOINT = "auth/udemy-auth/login/3.0/"
        const val EMAIL = "email"
        const val CF_RAY = "cf-ray"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is a plain substring test on the full URL, so any URL that contains this path
        // matches, including its query.
        return if (chain.request().url.toString().contains(ENDPOINT)) {
            val response = chain.proceed(chain.request())
            // Logging problems never change the result. A null or non-form body, or a form with no
            // email field, throws and lands in the catch, and the response is still returned. With
            // no email field, indexOfFirst gives -1 and value(-1) throws.
            try {
                val emailIndex = (chain.request().body as FormBody).let { request ->
                    (0 until request.size).indexOfFirst { index ->
                        request.name(index) == EMAIL
                    }
                }
                val emailAddress = (chain.request().body as FormBody).value(emailIndex)
                val httpResponseCode = response.code
                val cfRay = response.headers[CF_RAY]
                // A log entry is sent for every matching response whatever its code, and cfRay is
                // null when the header is absent.
                emailDatadogLogger.log("email login failed", throwable = null, attributes = mapOf(
                        "emailAddress" to emailAddress,
                        "httpResponseCode" to httpResponseCode,
                        "cfRay" to cfRay
                ))
            } catch (e: Exception) {
                Timber.e(e)
            }
            response
        } else {
            chain.proceed(chain.request())
        }
    }
}
