/*
 * Each get() call builds a fresh ChromecastAnalytics around a FirebaseDispatcher read from the
 * stored provider at call time, so nothing is shared between results.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public ChromecastAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new ChromecastAnalytics(dispatcherProvider.get());
    }
}
