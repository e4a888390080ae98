/*
 * Builds ResourcesDataLogger for dependency injection: get() constructs it without arguments and
 * then sets versionUtils from the stored provider, returning a new logger each time.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesDataLogger_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public ResourcesDataLogger_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    @Override
    public final Object get() {
        // versionUtils is filled in only once this constructor has finished.
        ResourcesDataLogger resourcesDataLogger = new ResourcesDataLogger();
        resourcesDataLogger.versionUtils = versionUtilsProvider.get();
        return resourcesDataLogger;
    }

    /** The form the generated component calls; the version info is injected afterwards. */
    public static ResourcesDataLogger newInstance() {
        return new ResourcesDataLogger();
    }
}
