/*
 * Every get() call yields a new LectureAnalytics built around whatever FirebaseDispatcher the
 * stored provider returns at that moment; no instance is kept.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LectureAnalytics_Factory implements Factory {
    public final Provider<FirebaseDispatcher> dispatcherProvider;

    public LectureAnalytics_Factory(Provider<FirebaseDispatcher> provider) {
        dispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        return new LectureAnalytics(dispatcherProvider.get());
    }
}
