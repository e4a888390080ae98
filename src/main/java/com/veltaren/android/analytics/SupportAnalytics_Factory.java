/*
 * Supplies SupportAnalytics to dependency injection, constructing a fresh one per get() call
 * around a FirebaseDispatcher the stored provider returns right then.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public SupportAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new SupportAnalytics(dispatcherProvider.get());
    }
}
