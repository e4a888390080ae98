/*
 * Builds a new PaymentAnalytics on each get() call, taking the FirebaseDispatcher from the stored
 * provider at call time instead of holding one.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public PaymentAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new PaymentAnalytics(dispatcherProvider.get());
    }
}
