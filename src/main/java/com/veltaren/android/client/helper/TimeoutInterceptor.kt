/*
 * Overrides OkHttp timeouts per call from a CustomTimeout annotation on the Retrofit method that
 * built the request, applying one duration and unit to read, connect and write alike.
 */
package com.veltaren.android.client.helper

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var timeoutChain = chain
        // Check if the request has a @CustomTimeout annotation
        val invocation = request.tag(Invocation::class.java)
        // Requests not built by Retrofit carry no Invocation tag, so they keep the chain's default
        // timeouts.
        invocation?.method()?.let { method ->
            method.getAnnotation(CustomTimeout::class.java)?.let { customTimeout ->
                timeoutChain = chain.withReadTimeout(customTimeout.duration, customTimeout.unit)
                    .withConnectTimeout(customTimeout.duration, customTimeout.unit)
                    .withWriteTimeout(customTimeout.duration, customTimeout.unit)
            }
        }
        return timeoutChain.proceed(request)
    }
}
