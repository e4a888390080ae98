/*
 * Dagger factory that, on each get(), asks its providers for an OkHttp call factory and a server
 * domain source, then builds a new ApolloClient that sends its requests through that call factory
 * to the versioned API platform path.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.veltaren.android.data.client.helper.ServerDomainSource
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Call

class `GraphqlModule_Companion_ApolloApiPlatformClient$graphql_releaseFactory`(
    val callFactoryProvider: Provider<Call.Factory>,
    val serverDomainSourceProvider: Provider<ServerDomainSource>
) : Factory<Any> {

    override fun get(): Any {
        val callFactory: Call.Factory = callFactoryProvider.get()
        val serverDomainSource: ServerDomainSource = serverDomainSourceProvider.get()
        // Apollo client bound to the versioned API platform endpoint
        return ApolloClient.Builder()
            .httpEngine(DefaultHttpEngine(callFactory))
            .serverUrl(serverDomainSource.serverDomain() + "/api/2024-01/graphql/")
            .build()
    }
}
