/*
 * Supplies BaseAnalytics to dependency injection, building a new one on each get() call around a
 * FirebaseDispatcher taken from the stored provider at that moment.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public BaseAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new BaseAnalytics(dispatcherProvider.get());
    }
}
