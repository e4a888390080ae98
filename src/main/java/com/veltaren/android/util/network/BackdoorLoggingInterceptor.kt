/*
 * Passes each request through unchanged. While the backdoor login flag is set, it logs every
 * response's status code and URL, tagged with the current user's id as the impersonated user and
 * the stored employee id.
 */
package com.veltaren.android.util.network

import com.veltaren.android.analytics.datadog.BackdoorLoginDatadogLogger
import com.veltaren.android.core.Constants
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.user.UserManager
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

class BackdoorLoggingInterceptor @Inject constructor(
    val userManager: Lazy<UserManager>,
    val logger: BackdoorLoginDatadogLogger,
    val securePreferences: SecurePreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Proceeding first means the log records the final response's code and URL; if proceed
        // throws, nothing is logged.
        val response = chain.proceed(chain.request())

        if (securePreferences.getBoolean(Constants.backdoorLoginKey, false)) {
            val url = response.request.url.toString()
            val code = response.code
            // UserManager is resolved lazily, only when the flag is set.
            val impersonatedUserId = userManager.get().user.id
            // May be null, and it is logged as null.
            val employeeId = securePreferences.getLongOrNull(com.veltaren.android.helper.Constants.BACKDOOR_EMPLOYEE_ID)

            logger.log(message = "[$code] - $url", throwable = null, attributes = mapOf("impersonatedUserId" to impersonatedUserId, "employeeId" to employeeId))
        }
        return response
    }
}
