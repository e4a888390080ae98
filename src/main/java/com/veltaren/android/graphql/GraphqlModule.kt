package com.veltaren.android.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.veltaren.android.data.client.helper.ServerDomainSource
import com.veltaren.android.graphql.internal.InternalGraphqlClient
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Call

/**
 * The two Apollo clients (the versioned API platform endpoint and the federated graph, both on the
 * organisation's server domain) and the app's [GraphqlClient] over them. Requests go through the
 * GraphQL call factory, which adds the user's token.
 */
@Module
abstract class GraphqlModule {

    @Binds
    abstract fun bindGraphqlClient(client: InternalGraphqlClient): GraphqlClient

    companion object {
        const val API_PLATFORM = "graphql_api_platform"
        const val FEDERATION = "graphql_federation"
        const val CALL_FACTORY = "graphql_call_factory"

        @Provides
        @Singleton
        @Named(API_PLATFORM)
        fun apolloApiPlatformClient(
            @Named(CALL_FACTORY) callFactory: Call.Factory,
            serverDomainSource: ServerDomainSource
        ): ApolloClient = ApolloClient.Builder()
            .httpEngine(DefaultHttpEngine(callFactory))
            .serverUrl(serverDomainSource.serverDomain() + "/api/2024-01/graphql/")
            .build()

        @Provides
        @Singleton
        @Named(FEDERATION)
        fun apolloFederationClient(
            @Named(CALL_FACTORY) callFactory: Call.Factory,
            serverDomainSource: ServerDomainSource
        ): ApolloClient = ApolloClient.Builder()
            .httpEngine(DefaultHttpEngine(callFactory))
            .serverUrl(serverDomainSource.serverDomain() + "/graphql")
            .build()
    }
}
