/*
 * Supplies TrackingIdDataLogger to dependency injection: get() calls the empty constructor, then
 * assigns versionUtils from the provider, so each call yields a separate logger.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingIdDataLogger_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public TrackingIdDataLogger_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    /**
     * Returns a logger whose versionUtils this factory never sets; get() is the path that assigns
     * it.
     */
    public static TrackingIdDataLogger newInstance() {
        return new TrackingIdDataLogger();
    }

    @Override
    public final Object get() {
        TrackingIdDataLogger trackingIdDataLogger = new TrackingIdDataLogger();
        trackingIdDataLogger.versionUtils = versionUtilsProvider.get();
        return trackingIdDataLogger;
    }
}
