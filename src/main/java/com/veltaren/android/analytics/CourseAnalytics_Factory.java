/*
 * Produces a new CourseAnalytics on every get() call, asking the stored provider for the
 * FirebaseDispatcher at that point rather than when the factory is built.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public CourseAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new CourseAnalytics(dispatcherProvider.get());
    }
}
