package com.veltaren.android.commonui.util

import com.veltaren.android.core.util.SecurePreferences
import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.Call
import okhttp3.Request

/**
 * Probes whether the app's backend can be reached, for when the system reports no connection.
 * The probe goes to the organisation's endpoint from the settings; without one it reports no
 * access.
 */
class CheckInternetAccess(
    val okHttpClient: Call.Factory,
    private val userAgent: String
) : Callable<Boolean> {

    val request: Request?
        get() = SecurePreferences.getInstance().getString("ufb_organization_endpoint")?.let {
            Request.Builder().url(it).head().header("User-Agent", userAgent).build()
        }

    override fun call(): Boolean {
        val request = request ?: return false
        // Any completed call counts as access, whatever the status; only an IOException does not.
        return try {
            okHttpClient.newCall(request).execute().close()
            true
        } catch (e: IOException) {
            false
        }
    }
}
