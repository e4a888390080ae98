/*
 * Builds an InternalGraphqlClient for Dagger from five injected providers, one per constructor
 * argument. Each get() call asks every provider for a fresh value and passes the values in a fixed
 * order: context, the first ApolloClient, the second ApolloClient, the app flavor, then the token
 * source.
 */
package com.veltaren.android.graphql.internal;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;
import com.veltaren.android.core.util.AppFlavor;
import com.veltaren.android.graphql.http.JsonWebTokenSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalGraphqlClient_Factory implements Factory {
    public final Provider<AppFlavor> appFlavorProvider;
    public final Provider<ApolloClient> apolloClientProvider;
    public final Provider<Context> contextProvider;
    public final Provider<JsonWebTokenSource> jsonWebTokenSourceProvider;
    /**
     * Has the same type as apolloClientProvider, so only argument position tells the two clients
     * apart; swapping them here or in get() would still compile.
     */
    public final Provider<ApolloClient> secondaryApolloClientProvider;

    public InternalGraphqlClient_Factory(Provider<Context> contextProvider, Provider<ApolloClient> apolloClientProvider, Provider<ApolloClient> secondaryApolloClientProvider, Provider<AppFlavor> appFlavorProvider, Provider<JsonWebTokenSource> jsonWebTokenSourceProvider) {
        this.contextProvider = contextProvider;
        this.apolloClientProvider = apolloClientProvider;
        this.secondaryApolloClientProvider = secondaryApolloClientProvider;
        this.appFlavorProvider = appFlavorProvider;
        this.jsonWebTokenSourceProvider = jsonWebTokenSourceProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new InternalGraphqlClient(this.contextProvider.get(), this.apolloClientProvider.get(), this.secondaryApolloClientProvider.get(), this.appFlavorProvider.get(), this.jsonWebTokenSourceProvider.get());
    }
}
