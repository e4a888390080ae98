package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AuthAnalytics. Constructor argument order is dispatcher first, then
 * BackendAnalytics.
 */
public final class AuthAnalytics_Factory implements Factory {
    public final Provider<BackendAnalytics> analyticsProvider;
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public AuthAnalytics_Factory(Provider<FirebaseDispatcher> provider, Provider<BackendAnalytics> provider2) {
        dispatcherProvider = provider;
        analyticsProvider = provider2;
    }

    /**
     * Both providers are queried on every call, and a new AuthAnalytics is returned each time.
     */
    @Override
    public final Object get() {
        return new AuthAnalytics(dispatcherProvider.get(), analyticsProvider.get());
    }
}
