package com.veltaren.android.client.helper

import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.user.auth.BearerTokenSource
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.lang3.StringUtils

class ApiClientAuthInterceptor(
    private val networkConfiguration: NetworkConfiguration,
    private val bearerTokenSource: BearerTokenSource,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Build new request
        val builder = chain.request().newBuilder()
        // Client secret and basic auth are sent only when no bearer token is available and the
        // incoming Authorization header is blank.
        if (StringUtils.isBlank(
                chain.request()
                    .header("Authorization")
            ) && bearerTokenSource.bearerToken == null
        ) {
            builder.addHeader(
                "X-Udemy-Client-Secret", networkConfiguration.clientSecret
            )

            // addHeader appends, so any Authorization value already on the request is kept
            // alongside this one.
            builder.addHeader(
                "Authorization", networkConfiguration.basicAuthToken.value
            )
        }

        // Overwrite original request and proceed to the next step with return of a new response
        val response = chain.proceed(builder.build())
        return response
    }
}
