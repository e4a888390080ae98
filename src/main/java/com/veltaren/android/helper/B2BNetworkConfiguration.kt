package com.veltaren.android.helper

import com.veltaren.android.core.UdemyAPIConstants
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.di.IsB2bCertTransparencyEnabled
import com.veltaren.android.di.VersionName
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.secrets.Secrets

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class B2BNetworkConfiguration @Inject constructor(
    private val securePreferences: SecurePreferences,
    @IsB2bCertTransparencyEnabled private val isCertTransparencyEnabled: Boolean,
    @VersionName override val versionName: String,
    private val appFlavor: AppFlavor,
    secrets: Secrets
): NetworkConfiguration(secrets) {


    class HighLatencyException : Exception()

    override fun interceptors(): List<Interceptor> = listOf(NetworkInterceptor(0),
            NetworkInterceptor(1))

    override fun onInit() {
    }

    override fun isCertTransparencyEnabled() = isCertTransparencyEnabled



    override fun getBaseUrl(): String {
        return getApiEndpoint().replace("/api-2.0/", "/")
    }

    fun getApiEndpoint(): String {
        return securePreferences.getString("ufb_organization_endpoint")?.let {
            it + "/api-2.0/"
        } ?: securePreferences.getString("custom_api_environment") ?: run {
            if (Constants.useDev20Url) {
                UdemyAPIConstants.apiUrl!!
            } else {
                if (appFlavor.isChina())
                    "https://www.learning-platform-cn.example/api-2.0/"
                else
                    "https://www.learning-platform.example/api-2.0/"
            }
        }

    }

    override fun apiVersion() = 666

    override fun configureClient(builder: OkHttpClient.Builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
    }

}
