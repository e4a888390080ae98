/*
 * Supplies ExperimentsDatadogLogger to dependency injection: each get() makes a new logger through
 * its empty constructor and then stores the provider's VersionUtils in versionUtils.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsDatadogLogger_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public ExperimentsDatadogLogger_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    @Override
    public final Object get() {
        // versionUtils is written only after construction, so the constructor cannot read it from
        // this factory.
        ExperimentsDatadogLogger experimentsDatadogLogger = new ExperimentsDatadogLogger();
        experimentsDatadogLogger.versionUtils = versionUtilsProvider.get();
        return experimentsDatadogLogger;
    }

    /** The form the generated component calls; the version info is injected afterwards. */
    public static ExperimentsDatadogLogger newInstance() {
        return new ExperimentsDatadogLogger();
    }
}
