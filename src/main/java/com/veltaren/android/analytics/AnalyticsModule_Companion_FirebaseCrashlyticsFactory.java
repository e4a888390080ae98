/*
 * Hands out FirebaseCrashlytics for dependency injection through one shared factory instance.
 * get() calls FirebaseCrashlytics.getInstance() directly, while the static firebaseCrashlytics()
 * goes through AnalyticsModule.Companion and rejects a null result.
 */
package com.veltaren.android.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_Companion_FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {

    /**
     * The holder class is initialised only when create() first reads INSTANCE, so the factory is
     * built lazily and exactly once.
     */
    public static final class InstanceHolder {
        public static final AnalyticsModule_Companion_FirebaseCrashlyticsFactory INSTANCE = new AnalyticsModule_Companion_FirebaseCrashlyticsFactory();
    }

    public static AnalyticsModule_Companion_FirebaseCrashlyticsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final FirebaseCrashlytics get() {
        // Throws NullPointerException if Companion is null; the returned class is discarded.
        AnalyticsModule.Companion.getClass();
        return FirebaseCrashlytics.getInstance();
    }

    public static FirebaseCrashlytics firebaseCrashlytics() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.firebaseCrashlytics());
    }
}
