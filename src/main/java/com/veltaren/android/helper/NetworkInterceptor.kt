/*
 * An OkHttp interceptor whose mode decides its job. Mode 0 rewrites course GET requests so their
 * fields[course] list includes is_enrollable_on_mobile. Any other mode sends the request unchanged
 * and logs a high-latency error when the response was slow.
 */
package com.veltaren.android.helper

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class NetworkInterceptor(private val mode: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        when (mode) {
            0 -> {
                // Course requests that select fields also ask for is_enrollable_on_mobile.
                var request = chain.request()
                val url = request.url
                // Matches exactly three encoded path segments with courses second, as in
                // /api-2.0/courses/123. Other paths, other methods and requests with no
                // fields[course] parameter are sent as they are.
                if (request.method == "GET" && url.encodedPathSegments.size == 3 &&
                    url.encodedPathSegments[1] == "courses"
                ) {
                    val fields = url.queryParameter("fields[course]")
                    if (fields != null) {
                        // A substring check, so the field is never added twice.
                        request = if (fields.contains("is_enrollable_on_mobile")) {
                            request
                        } else {
                            // A trailing comma is reused rather than doubled: "title," and "title"
                            // both become "title,is_enrollable_on_mobile".
                            val newFields = if (fields.endsWith(",")) {
                                fields + "is_enrollable_on_mobile"
                            } else {
                                "$fields,is_enrollable_on_mobile"
                            }
                            val newUrl = url.newBuilder()
                                .setEncodedQueryParameter("fields[course]", newFields)
                                .build()
                            request.newBuilder().url(newUrl).build()
                        }
                    }
                }
                chain.proceed(request)
            }
            else -> {
                val response = chain.proceed(chain.request())
                // Reports responses that took longer than ten seconds.
                if (response.receivedResponseAtMillis - response.sentRequestAtMillis > 10000L) {
                    Timber.Forest.e(B2BNetworkConfiguration.HighLatencyException())
                }
                response
            }
        }
}
