/*
 * Builds AuthAnalytics for dependency injection. get() takes one FirebaseDispatcher and one
 * BackendAnalytics from the stored providers on each call and passes them through newInstance, so
 * every call returns a new object.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAnalytics_Factory implements Factory<AuthAnalytics> {
    public final Provider<BackendAnalytics> analyticsProvider;
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    /**
     * The dispatcher provider comes first and the backend analytics provider second, the same
     * order as the AuthAnalytics constructor's parameters.
     */
    public AuthAnalytics_Factory(Provider<FirebaseDispatcher> provider, Provider<BackendAnalytics> provider2) {
        dispatcherProvider = provider;
        analyticsProvider = provider2;
    }

    @Override
    public final AuthAnalytics get() {
        return newInstance(dispatcherProvider.get(), analyticsProvider.get());
    }

    public static AuthAnalytics_Factory create(Provider<FirebaseDispatcher> dispatcherProvider, Provider<BackendAnalytics> analyticsProvider) {
        return new AuthAnalytics_Factory(dispatcherProvider, analyticsProvider);
    }

    public static AuthAnalytics newInstance(FirebaseDispatcher dispatcher, BackendAnalytics backendAnalytics) {
        return new AuthAnalytics(dispatcher, backendAnalytics);
    }
}
