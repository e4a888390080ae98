/*
 * Base for a build's network settings: API version, client and interceptor hooks, and the
 * endpoint. It also holds client credentials read from secrets at construction.
 */
package com.veltaren.android.interfaces

import com.veltaren.android.data.api.EndpointSource
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.helper.Base64
import com.veltaren.android.secrets.Secrets
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class NetworkConfiguration(secrets: Secrets) : EndpointSource {

    open fun apiVersion(): Int = 27

    /**
     * Works only on a B2BNetworkConfiguration, or the cast throws. It removes /api-2.0/ from that
     * class's API endpoint.
     */
    override fun baseUrl(): String = (this as B2BNetworkConfiguration).getApiEndpoint().replace("/api-2.0/", "")

    open fun configureClient(builder: OkHttpClient.Builder) {}

    open fun interceptors(): List<Interceptor> = emptyList()

    abstract val versionName: String

    open fun onInit() {}

    abstract fun isCertTransparencyEnabled(): Boolean

    abstract fun getBaseUrl(): String

    /**
     * Always the same value as getBaseUrl().
     */
    override val endpoint: String
        get() = getBaseUrl()

    val clientKey: String = secrets.clientKey()
    val clientSecret: String = secrets.clientSecret()

    /**
     * Computed on first read with no thread synchronisation. It is "Basic " followed by the Base64
     * of clientKey:clientSecret in UTF-8.
     */
    val basicAuthToken: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        "Basic ${Base64.encode("$clientKey:$clientSecret".toByteArray(Charsets.UTF_8))}"
    }
}
