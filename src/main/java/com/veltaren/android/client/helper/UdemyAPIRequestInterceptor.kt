package com.veltaren.android.client.helper

import com.veltaren.android.commonui.dao.model.DeviceNetworkInfo
import com.veltaren.android.commonui.helper.NetworkHelper
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.LanguageUtil
import com.veltaren.android.helper.Base64
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.user.auth.BearerTokenSource
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.lang3.StringUtils

class UdemyAPIRequestInterceptor(
    private val networkConfiguration: NetworkConfiguration,
    private val bearerTokenSource: BearerTokenSource
) : Interceptor {

    /**
     * These are shared by all instances and filled lazily by intercept.
     */
    companion object {
        var mobileClientId: String? = null
        var versionName: String? = null
        /** The visitor id the backend set in its cookie; analytics events carry it. */
        @JvmField
        var visitorUuid: String? = null
        /** The values of the two secure cookies the backend set, sent back with auth headers. */
        @JvmField
        var primaryCookieValue: String? = null
        @JvmField
        var secondaryCookieValue: String? = null
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Build new request
        val builder = chain.request().newBuilder()

        // Add client info to request
        builder.addHeader("X-Udemy-Client-Id", networkConfiguration.clientKey)

        // Add authorization info to requests if not present
        val authorization = chain.request().header("Authorization")
        val bearerToken = bearerTokenSource.bearerToken
        // Bearer headers are added only when a token exists and the incoming
        // Authorization header is blank.
        if (bearerToken != null) {
            if (StringUtils.isBlank(authorization)) {
                builder.addHeader("X-Udemy-Bearer-Token", bearerToken)
                builder.addHeader("Authorization", "Bearer $bearerToken")
            }
        }

        // Set the connection header to "close"
        builder.addHeader("Connection", "close")

        // Add language locale info to request
        builder.addHeader("Accept-Language", LanguageUtil.getLocale())

        // Set the X-Mobile-Visit-Enabled header
        builder.addHeader("X-Mobile-Visit-Enabled", "true")

        // Add mobile client info to request
        var deviceNetworkInfo = NetworkStatus.deviceNetworkInfo
        // Device MAC and IP are looked up once and cached in NetworkStatus, and later requests
        // reuse them.
        if (deviceNetworkInfo == null) {
            var macAddress = NetworkHelper.getMacAddress("wlan0")
            var ipAddress = ""
            // Falls back to eth0 when wlan0 yields an empty address.
            if (macAddress!!.isEmpty()) {
                macAddress = NetworkHelper.getMacAddress("eth0")
            }
            // Use the first non-loopback address found
            try {
                // Any exception leaves ipAddress empty, and the MAC is still cached.
                outer@ for (intf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    val enumIpAddr: Enumeration<InetAddress> = intf.inetAddresses
                    for (inetAddress in Collections.list(enumIpAddr)) {
                        if (!inetAddress.isLoopbackAddress) {
                            val ip = inetAddress.hostAddress.uppercase(Locale.getDefault())
                            val matcher = NetworkHelper.ipv4Pattern.matcher(ip)
                            val addressMatches = matcher.matches()
                            if (addressMatches) {
                                ipAddress = ip
                                break@outer
                            } else if (!addressMatches) {
                                // Drop the IPv6 zone suffix
                                val interfaceOffset = ip.indexOf('%')
                                // Addresses are uppercased first, so e.g. fe80::1%wlan0 becomes
                                // FE80::1.
                                ipAddress = if (interfaceOffset < 0) ip else ip.substring(0, interfaceOffset)
                                break@outer
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }

            deviceNetworkInfo = DeviceNetworkInfo(macAddress!!, ipAddress)

            NetworkStatus.deviceNetworkInfo = deviceNetworkInfo
        }

        // mobileClientId is derived once as Base64 of the MAC's UTF-8 bytes and then reused by
        // every instance.
        if (StringUtils.isBlank(mobileClientId)) {
            val address = deviceNetworkInfo.macAddress
            if (StringUtils.isNotBlank(address)) {
                mobileClientId = Base64.encode(address.toByteArray(Charsets.UTF_8))
            }
        }

        mobileClientId?.let { mobileId ->
            if (StringUtils.isNotBlank(mobileId)) {
                builder.addHeader("X-Mobile-Client-Id", mobileId)
            }
        }

        // versionName is read from the configuration once and then cached like mobileClientId.
        if (StringUtils.isBlank(versionName)
        ) {
            versionName = networkConfiguration.versionName
        }

        versionName?.let { versionName ->
            if (StringUtils.isNotBlank(versionName)) {
                builder.addHeader("X-Version-Name", versionName)
                builder.addHeader("X-Client-Name", "Courses-Android")
            }
        }

        // Mobile course search requests get a fixed Referer.
        if (chain.request().url.toString().contains("search-courses/mobile", ignoreCase = true)) {
            builder.addHeader("Referer", "https://www.courses.example/courses/search/")
        }

        // Overwrite original request and proceed to the next step with return of a new response
        return chain.proceed(builder.build())
    }
}
