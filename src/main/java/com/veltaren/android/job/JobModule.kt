package com.veltaren.android.job

import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.client.ApiService
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.util.NetworkUtils
import dagger.Module
import dagger.Provides
import okhttp3.Call

/**
 * What the background jobs are injected with beyond the app's own clients.
 */
@Module
object JobModule {
    /**
     * The jobs' API 2.0 calls, on the endpoint and HTTP client of the app's API client.
     */
    @JvmStatic
    @Provides
    fun provideApiService(client: Call.Factory, objectMapper: ObjectMapper, networkConfiguration: NetworkConfiguration): ApiService =
        NetworkUtils.createRetrofit((networkConfiguration as B2BNetworkConfiguration).getApiEndpoint(), client, objectMapper)
            .create(ApiService::class.java)
}
