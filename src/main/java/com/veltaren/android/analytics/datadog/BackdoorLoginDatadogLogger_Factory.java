/*
 * Supplies BackdoorLoginDatadogLogger to dependency injection in two steps: get() calls the
 * no-argument constructor, then sets versionUtils from the stored provider, making a new logger on
 * each call.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackdoorLoginDatadogLogger_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public BackdoorLoginDatadogLogger_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    @Override
    public final Object get() {
        // Nothing from this factory reaches the constructor, so versionUtils is not yet assigned
        // by it while the constructor runs.
        BackdoorLoginDatadogLogger backdoorLoginDatadogLogger = new BackdoorLoginDatadogLogger();
        backdoorLoginDatadogLogger.versionUtils = versionUtilsProvider.get();
        return backdoorLoginDatadogLogger;
    }

    /** The form the generated component calls; the version info is injected afterwards. */
    public static BackdoorLoginDatadogLogger newInstance() {
        return new BackdoorLoginDatadogLogger();
    }
}
