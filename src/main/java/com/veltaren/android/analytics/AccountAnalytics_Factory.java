/*
 * Supplies AccountAnalytics to dependency injection: each get() call asks the stored provider for
 * a FirebaseDispatcher at that moment and builds a new AccountAnalytics around it, with no caching
 * between calls.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public AccountAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new AccountAnalytics(dispatcherProvider.get());
    }
}
