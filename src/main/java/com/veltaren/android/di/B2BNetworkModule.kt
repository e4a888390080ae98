/*
 * Provides two application-scoped Retrofit clients, B2BApiClient and ApiClient. Each is built by
 * NetworkUtils.createRetrofit from the shared call factory and Jackson mapper, against the
 * endpoint read from the network configuration.
 */
package com.veltaren.android.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.api.ApiClient
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.util.NetworkUtils
import dagger.Module
import dagger.Provides
import okhttp3.Call

@Module
public class B2BNetworkModule {
    @ApplicationScope
    @Provides
    public fun provideUfbApiClient(
        client: Call.Factory,
        objectMapper: ObjectMapper,
        networkConfiguration: NetworkConfiguration
    ): B2BApiClient {
        // The cast requires the bound NetworkConfiguration to be a B2BNetworkConfiguration; any
        // other binding throws ClassCastException when the client is first requested.
        val retrofit =
            NetworkUtils.createRetrofit(
                (networkConfiguration as B2BNetworkConfiguration).getApiEndpoint(),
                client,
                objectMapper
            )
        // Retrofit generates the implementation from the annotated methods of the B2BApiClient
        // interface.
        return retrofit.create(B2BApiClient::class.java)
    }

    /** The organisation API client with the paths screens' learning-path lists, on the same base URL. */
    @ApplicationScope
    @Provides
    public fun provideApiClient(
        client: Call.Factory,
        objectMapper: ObjectMapper,
        networkConfiguration: NetworkConfiguration
    ): ApiClient =
        NetworkUtils.createRetrofit((networkConfiguration as B2BNetworkConfiguration).getApiEndpoint(), client, objectMapper)
            .create(ApiClient::class.java)
}
