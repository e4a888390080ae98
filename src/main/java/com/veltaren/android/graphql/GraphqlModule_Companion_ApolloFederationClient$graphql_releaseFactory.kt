/*
 * Dagger factory that, on each get(), builds a new ApolloClient from the provided OkHttp call
 * factory and server domain, pointing it at the domain's /graphql path.
 */
package com.veltaren.android.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.veltaren.android.data.client.helper.ServerDomainSource
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Call

class `GraphqlModule_Companion_ApolloFederationClient$graphql_releaseFactory`(
    val callFactoryProvider: Provider<Call.Factory>,
    val serverDomainSourceProvider: Provider<ServerDomainSource>
) : Factory<Any> {

    override fun get(): Any {
        val callFactory: Call.Factory = callFactoryProvider.get()
        val serverDomainSource: ServerDomainSource = serverDomainSourceProvider.get()
        // Apollo client bound to the federated graphql endpoint
        return ApolloClient.Builder()
            .httpEngine(DefaultHttpEngine(callFactory))
            .serverUrl(serverDomainSource.serverDomain() + "/graphql")
            .build()
    }
}
