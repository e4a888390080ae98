/*
 * Builds DiscoverAnalytics for dependency injection in two steps: get() constructs it with a
 * FirebaseDispatcher from one provider, then assigns backendDispatcher from the other, returning a
 * new object on each call.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.BackendDispatcher;
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverAnalytics_Factory implements Factory {
    public final Provider<BackendDispatcher> backendDispatcherProvider;
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public DiscoverAnalytics_Factory(Provider<FirebaseDispatcher> provider, Provider<BackendDispatcher> provider2) {
        dispatcherProvider = provider;
        backendDispatcherProvider = provider2;
    }

    /**
     * Fills only the constructor argument; backendDispatcher stays unassigned until the caller
     * sets it.
     */
    public static DiscoverAnalytics newInstance(FirebaseDispatcher dispatcher) {
        return new DiscoverAnalytics(dispatcher);
    }

    @Override
    public final Object get() {
        DiscoverAnalytics discoverAnalytics = new DiscoverAnalytics(dispatcherProvider.get());
        // Has to follow construction because the backend dispatcher is a field, not a constructor
        // parameter.
        discoverAnalytics.backendDispatcher = backendDispatcherProvider.get();
        return discoverAnalytics;
    }
}
